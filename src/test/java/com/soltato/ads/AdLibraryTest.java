/*
 * Robolectric tests of the ad library. Each test registers ads for a placement through AdKeysMgr
 * and loads them, either via AdCacheManager or through an executor taken from AdProviderRegistry.
 * It then advances the paused main looper and checks the views added to the container and the
 * strings the shared callback records. AdConfig and AdKeysMgr are process singletons, so setUp
 * resets the config before each test. Each test also uses its own placement name, so ads added by
 * another test do not join its group.
 */
package com.soltato.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.soltato.ads.cfg.AdConfig;
import com.soltato.ads.cfg.AdKeysMgr;
import com.soltato.ads.cfg.AdKeysMgr.AdInfo;
import com.soltato.ads.interstitial.SirInterstitialActivity;
import com.soltato.ads.platform.AdCacheManager;
import com.soltato.ads.platform.AdExecutor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdLibraryTest {
    /**
     * The four ad types that the network loops try.
     */
    private static final String[] TYPES = {AdKeysMgr.TYPE_BANNER, AdKeysMgr.TYPE_CP, AdKeysMgr.TYPE_NATIVE,
            AdKeysMgr.TYPE_REWARD};

    private Activity activity;
    private FrameLayout container;
    /**
     * Filled by callback in the order the events arrive. onAdClick is not overridden, so clicks
     * never appear here.
     */
    private final List<String> events = new ArrayList<>();

    private final OnAdCallback callback = new OnAdCallback() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailedToLoad(String reason) {
            events.add("fail " + reason);
        }

        @Override
        public void onAdClosed() {
            events.add("close");
        }

        @Override
        public void onAdShow() {
            events.add("show");
        }
    };

    @Before
    public void setUp() {
        // A real started activity, so ads can add views and start activities from it; the
        // container is never attached to it.
        activity = Robolectric.setupActivity(Activity.class);
        container = new FrameLayout(activity);
        // Every field is set back to its default so that no test depends on what an earlier one
        // set, such as strategy "turns".
        AdConfig config = AdConfig.getInstance();
        config.strategy = "cache";
        config.priority = "order";
        config.maxCachedAds = 1;
        config.cacheExpireMinutes = 30;
    }

    /**
     * Hands one ad to a placement, as the library's caller does.
     */
    private static AdInfo add(String posdes, String platform, String type, String unitId) {
        // Adds straight to the group's public list and returns the info, so a test can raise its
        // show count or compare it by identity.
        AdInfo info = new AdInfo(posdes, platform, type, unitId);
        AdKeysMgr.instance().getAdGroupInfo(posdes).ads.add(info);
        return info;
    }

    private void load(String posdes) {
        // Each call makes a new manager and passes it the shared activity, container and callback.
        AdCacheManager.create().load(activity, posdes, container, callback);
    }

    /**
     * Loads one ad straight through its executor, as AdCacheManager does, and lets the SDK answer.
     */
    private AdExecutor loadDirectly(AdInfo info) {
        // Cleared first so the assertions see only this load's events.
        events.clear();
        AdExecutor executor = AdProviderRegistry.getInstance().create(info);
        // setAdKey comes before load, so the executor has its unit id when it makes its request.
        executor.setAdKey(info);
        executor.load(activity, container, callback);
        // Zero milliseconds still runs tasks already due on the main looper, such as an answer
        // posted without delay.
        runFor(0);
        return executor;
    }

    private static void runFor(long millis) {
        // Moves the paused main looper's clock forward and runs every task that falls due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void registryCreatesRegisteredPairsOnly() {
        AdProviderRegistry registry = AdProviderRegistry.getInstance();
        // Every type must resolve for adx, admob and fb.
        for (String network : new String[]{AdKeysMgr.AD_ADX, AdKeysMgr.AD_ADMOB, AdKeysMgr.AD_FACEBOOK}) {
            for (String type : TYPES) {
                assertNotNull(network + type, registry.create(network, type));
            }
        }
        // appnext and soltato are expected to resolve only for interstitials, so an appnext banner
        // and an unknown network must both give null.
        assertNotNull(registry.create(AdKeysMgr.AD_APPNEXT, AdKeysMgr.TYPE_CP));
        assertNotNull(registry.create(AdKeysMgr.AD_SOLTATO, AdKeysMgr.TYPE_CP));
        assertNull(registry.create(AdKeysMgr.AD_APPNEXT, AdKeysMgr.TYPE_BANNER));
        assertNull(registry.create("unknown", AdKeysMgr.TYPE_CP));
    }

    @Test
    public void cacheShowsBannerOnceLoaded() {
        add("cache_banner", AdKeysMgr.AD_FACEBOOK, AdKeysMgr.TYPE_BANNER, "");
        add("cache_banner", AdKeysMgr.AD_ADX, AdKeysMgr.TYPE_BANNER, "adx-banner");
        load("cache_banner");
        // Nothing is shown synchronously; the ad appears only once the looper runs.
        assertEquals(0, container.getChildCount());
        // After one second the adx banner must be in the container as a PublisherAdView, even
        // though the fb entry with an empty unit id was added first.
        runFor(1000);
        assertTrue(container.getChildAt(0) instanceof PublisherAdView);
        // The other key's failures, first load and reload alike, are not the placement's.
        runFor(1000);
        // Exactly one show is recorded and no loaded event reaches the placement's callback.
        assertEquals(Arrays.asList("show"), events);
    }

    @Test
    public void cacheShowsNativeAdWithItsText() {
        add("cache_native", AdKeysMgr.AD_ADMOB, AdKeysMgr.TYPE_NATIVE, "admob-native");
        load("cache_native");
        runFor(1000);
        UnifiedNativeAdView view = (UnifiedNativeAdView) container.getChildAt(0);
        // AdFallbackProviders.fill sets the headline view; the test expects it to read the unit
        // id.
        assertEquals("admob-native", ((TextView) view.findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    public void floorTwoRacesAndShowsTwo() {
        add("race_two", AdKeysMgr.AD_FACEBOOK, AdKeysMgr.TYPE_BANNER, "fb-banner-1");
        add("race_two", AdKeysMgr.AD_FACEBOOK, AdKeysMgr.TYPE_BANNER, "fb-banner-2");
        // A floor of 2 makes one load show two ads, so both fb banners must end up in the
        // container.
        AdKeysMgr.instance().getAdGroupInfo("race_two").floor = 2;
        load("race_two");
        runFor(1000);
        assertEquals(2, container.getChildCount());
        // The child at index 1 must be a Facebook AdView.
        assertTrue(container.getChildAt(1) instanceof AdView);
        assertEquals(Arrays.asList("show", "show"), events);
    }

    @Test
    public void turnsSkipsFailedAdAndShowsNext() {
        AdConfig.getInstance().strategy = "turns";
        // This fb interstitial has an empty unit id and fails, so turns must move on to the adx
        // one, whose show is the only event expected.
        add("turns_next", AdKeysMgr.AD_FACEBOOK, AdKeysMgr.TYPE_CP, "");
        add("turns_next", AdKeysMgr.AD_ADX, AdKeysMgr.TYPE_CP, "adx-cp");
        load("turns_next");
        // Zero milliseconds is enough here: the failure and the next load must both finish without
        // any delay.
        runFor(0);
        assertEquals(Arrays.asList("show"), events);
    }

    @Test
    public void inHouseInterstitialOpensAndItsCloseReachesCallback() {
        AdConfig.getInstance().strategy = "turns";
        add("in_house", AdKeysMgr.AD_SOLTATO, AdKeysMgr.TYPE_CP, "house-unit");
        load("in_house");
        runFor(0);
        // Robolectric records the intent instead of starting the screen, so the test builds
        // SirInterstitialActivity from it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // setup runs onCreate, which takes over the callback that showInterstitial stored.
        SirInterstitialActivity sir = Robolectric.buildActivity(SirInterstitialActivity.class, intent).setup().get();
        assertEquals("house-unit", ((TextView) sir.findViewById(R.id.sir_ad)).getText().toString());
        sir.findViewById(R.id.sir_close).performClick();
        // Lets any close work posted to the main looper run before the events are checked.
        runFor(0);
        assertTrue(sir.isFinishing());
        // show arrives when the screen opens, and close only after the button is tapped.
        assertEquals(Arrays.asList("show", "close"), events);
    }

    @Test
    public void failsWithoutAdsAndWhenEveryAdFails() {
        load("no_ads");
        runFor(0);
        // The reason includes the placement name after the list size.
        assertEquals(Arrays.asList("fail ad list size = 0 no_ads"), events);
        events.clear();
        AdConfig.getInstance().strategy = "turns";
        // Both fb entries have empty unit ids, so every ad fails, and turns is expected to report
        // one combined failure instead of one per ad.
        add("all_fail", AdKeysMgr.AD_FACEBOOK, AdKeysMgr.TYPE_BANNER, "");
        add("all_fail", AdKeysMgr.AD_FACEBOOK, AdKeysMgr.TYPE_NATIVE, "");
        load("all_fail");
        runFor(0);
        assertEquals(Arrays.asList("fail all fail in turn"), events);
    }

    @Test
    @Config(instrumentedPackages = "com.soltato.ads.platform") // its clock then follows the looper's
    public void expiredCacheEntryIsDiscarded() {
        add("expiry", AdKeysMgr.AD_FACEBOOK, AdKeysMgr.TYPE_BANNER, "fb-banner-expiry");
        load("expiry");
        // Shown at 1 s, loaded again into the cache at 2 s.
        runFor(2000);
        load("expiry");
        // The second load must show the cached ad at once, without the looper running.
        assertEquals("a fresh entry shows at once", 1, container.getChildCount());
        // Runs the refill; then 31 minutes pass, more than the 30 of cacheExpireMinutes, so the
        // cached ad is expired.
        runFor(2000);
        runFor(Duration.ofMinutes(31).toMillis());
        load("expiry");
        // The expired entry is dropped, so nothing shows until a fresh load answers a second
        // later.
        assertEquals(0, container.getChildCount());
        runFor(1000);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void everyExecutorLoadsAndShowsThroughItsStandIn() {
        List<String[]> pairs = new ArrayList<>();
        for (String type : TYPES) {
            pairs.add(new String[]{AdKeysMgr.AD_ADX, type});
            pairs.add(new String[]{AdKeysMgr.AD_FACEBOOK, type});
        }
        // appnext is tested only with interstitials, so only that pair is added.
        pairs.add(new String[]{AdKeysMgr.AD_APPNEXT, AdKeysMgr.TYPE_CP});
        for (String[] pair : pairs) {
            // Each unit id is network-type, for example "fb-banner", so no load hits the empty-id
            // failure.
            AdExecutor executor = loadDirectly(new AdInfo("direct", pair[0], pair[1], pair[0] + "-" + pair[1]));
            // show is called on the executor directly, so each pair must record exactly loaded,
            // then show.
            executor.show();
            assertEquals(pair[0] + pair[1], Arrays.asList("loaded", "show"), events);
        }
    }

    @Test
    public void emptyUnitIdFailsUnlessDefaultKeyFillsIn() {
        for (String type : TYPES) {
            AdInfo info = new AdInfo("empty", AdKeysMgr.AD_FACEBOOK, type, "");
            // An fb ad with no unit id and no defaultKey must fail at load.
            loadDirectly(info);
            assertEquals(1, events.size());
            // The reason must begin with a newline and the AdInfo's toString, for example "fail
            // \n[empty fb banner ]".
            assertTrue(events.get(0), events.get(0).startsWith("fail \n" + info));
        }
        // AdMob's executors fall back to their default unit id.
        loadDirectly(new AdInfo("empty", AdKeysMgr.AD_ADX, AdKeysMgr.TYPE_BANNER, ""));
        // Only loaded is expected: the adx banner loads even though its unit id is empty.
        assertEquals(Arrays.asList("loaded"), events);
    }

    @Test
    public void countPriorityPutsFewestShownFirst() {
        AdInfo a = add("priority", AdKeysMgr.AD_ADX, AdKeysMgr.TYPE_BANNER, "p-a");
        AdInfo b = add("priority", AdKeysMgr.AD_ADX, AdKeysMgr.TYPE_BANNER, "p-b");
        AdInfo c = add("priority", AdKeysMgr.AD_ADX, AdKeysMgr.TYPE_BANNER, "p-c");
        // a is shown once, so under "count" it sorts last, while b and c, both at zero, keep their
        // order.
        AdKeysMgr.instance().updateShowCount(a);
        assertEquals(Arrays.asList(b, c, a), AdKeysMgr.instance().getAdInfoListPriority("priority", "count"));
        assertEquals(Arrays.asList(a, b, c), AdKeysMgr.instance().getAdInfoListPriority("priority", "order"));
        // An unknown placement gives an empty list.
        assertTrue(AdKeysMgr.instance().getAdInfoListPriority("unknown", "count").isEmpty());
    }
}
