/*
 * Robolectric tests of the app's screen flow. The launcher intent must open
 * NetworkProtectionActivity, each onboarding button must start the next screen and finish its own,
 * the main screen must show every bound view, and the diamond must open the VIP screen. Destroying
 * a screen must also clear its ButterKnife fields.
 */
package hk.lorrano.vpn_security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

    /**
     * Clicks the view and checks that the screen opened the next one and finished.
     */
    private static void assertClickOpens(Activity from, View view, Class<?> next) {
        // Robolectric records started intents instead of launching them. getNextStartedActivity
        // returns null when nothing was started, which would make the next line throw.
        view.performClick();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), started.getComponent().getClassName());
        // isFinishing turns true once the screen has called finish.
        assertTrue(from.isFinishing());
    }

    @Test
    public void launcherIntentOpensNetworkProtection() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The intent the system uses for the launcher icon, resolved from the manifest; the test
        // builds whichever class it names.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity first = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        assertTrue(first instanceof NetworkProtectionActivity);
        // isShown needs the view and all its ancestors to be visible and attached, so this checks
        // that the accept button really appears.
        assertTrue(((NetworkProtectionActivity) first).mAccept.isShown());
    }

    @Test
    public void acceptOpensSalesPageOne() {
        NetworkProtectionActivity activity = Robolectric.setupActivity(NetworkProtectionActivity.class);
        assertClickOpens(activity, activity.mAccept, SalesPageOneActivity.class);
    }

    @Test
    public void salesPageOneNextOpensSalesPageTwo() {
        SalesPageOneActivity activity = Robolectric.setupActivity(SalesPageOneActivity.class);
        assertClickOpens(activity, activity.mNext, SalesPageTwoActivity.class);
    }

    @Test
    public void salesPageTwoNextOpensMain() {
        SalesPageTwoActivity activity = Robolectric.setupActivity(SalesPageTwoActivity.class);
        // The onboarding ends on MainActivity, and the last page must finish as well.
        assertClickOpens(activity, activity.mNext, MainActivity.class);
    }

    @Test
    public void mainShowsEveryBoundView() {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        // Every field bound in MainActivity; a view that is GONE or INVISIBLE, or sits in a hidden
        // parent, fails the check.
        View[] views = {a.mTest, a.mOpenVpn, a.mEnableVpn, a.mDisEnableVpn, a.mOneCaveat, a.mTwoCaveat,
                a.mThreeCaveat, a.mRlEnable, a.mRlLingxing, a.mNumber, a.mMenoryProgress, a.mStorageProgress,
                a.mCpuProgress, a.mLeftMore};
        for (View view : views) {
            assertTrue(view.isShown());
        }
    }

    @Test
    public void diamondOpensVipAndBackClosesIt() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // MainActivity does not finish here, unlike the onboarding screens, so assertClickOpens is
        // not used.
        main.mRlLingxing.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), started.getComponent().getClassName());
        // Built from the recorded intent, as the system would start it.
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, started).setup().get();
        assertTrue(vip.mMonthVip.isShown() && vip.mFreeMonthVip.isShown());
        vip.mBack.performClick();
        assertTrue(vip.isFinishing());
    }

    @Test
    public void destroyClearsBoundFieldsOnce() {
        ActivityController<VipActivity> controller = Robolectric.buildActivity(VipActivity.class).setup();
        VipActivity vip = controller.get();
        // destroy runs the base class's onDestroy, which unbinds and sets the bound fields to
        // null.
        controller.pause().stop().destroy();
        assertNull(vip.mMonthVip);
        assertNull(vip.mFreeMonthVip);
        assertNull(vip.mBack);
        // A binding clears its fields once: a second unbind throws.
        VipActivity_ViewBinding binding = new VipActivity_ViewBinding(vip);
        binding.unbind();
        assertThrows(IllegalStateException.class, binding::unbind);
    }
}
