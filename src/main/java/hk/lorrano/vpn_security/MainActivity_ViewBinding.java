/*
 * Binds fourteen views of a MainActivity to its fields by looking each up by resource id under a
 * root view, and clears those fields on unbind. The constructor fills every field, and unbind
 * nulls them and drops the target, so each binding object can be unbound only once. The
 * one-argument constructor uses the window's decor view as root, so the lookups succeed only once
 * the layout holding these ids is attached.
 */
package hk.lorrano.vpn_security;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.viewlib.NumberRunningTextView;
import com.github.lzyzsd.circleprogress.ArcProgress;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; once it is null, the binding is spent.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup searches the source tree for the id and casts the view to the given class. The
    // quoted field name only appears in the error raised when the view is absent or of another
    // type, so a layout that drops one of these ids fails here, at bind time.
    target.mTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'mTest'", TextView.class);
    target.mOpenVpn = Utils.findRequiredViewAsType(source, R.id.iv_open_vpn, "field 'mOpenVpn'", ImageView.class);
    target.mEnableVpn = Utils.findRequiredViewAsType(source, R.id.iv_enablevpn, "field 'mEnableVpn'", RelativeLayout.class);
    target.mDisEnableVpn = Utils.findRequiredViewAsType(source, R.id.iv_dis_enablevpn, "field 'mDisEnableVpn'", RelativeLayout.class);
    target.mOneCaveat = Utils.findRequiredViewAsType(source, R.id.iv_one_caveat, "field 'mOneCaveat'", ImageView.class);
    target.mTwoCaveat = Utils.findRequiredViewAsType(source, R.id.iv_two_caveat, "field 'mTwoCaveat'", ImageView.class);
    target.mThreeCaveat = Utils.findRequiredViewAsType(source, R.id.iv_three_caveat, "field 'mThreeCaveat'", ImageView.class);
    target.mRlEnable = Utils.findRequiredViewAsType(source, R.id.rl_enable, "field 'mRlEnable'", RelativeLayout.class);
    target.mRlLingxing = Utils.findRequiredViewAsType(source, R.id.rl_lingxing, "field 'mRlLingxing'", RelativeLayout.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mNumber'", NumberRunningTextView.class);
    target.mMenoryProgress = Utils.findRequiredViewAsType(source, R.id.arc_memory_progress, "field 'mMenoryProgress'", ArcProgress.class);
    target.mStorageProgress = Utils.findRequiredViewAsType(source, R.id.arc_storage_progress, "field 'mStorageProgress'", ArcProgress.class);
    target.mCpuProgress = Utils.findRequiredViewAsType(source, R.id.arc_cpu_progress, "field 'mCpuProgress'", ArcProgress.class);
    target.mLeftMore = Utils.findRequiredViewAsType(source, R.id.left_more, "field 'mLeftMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Checking before clearing makes unbind one-shot: a repeated call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same fourteen fields set in the constructor, so the activity no longer holds
    // references to the views.
    target.mTest = null;
    target.mOpenVpn = null;
    target.mEnableVpn = null;
    target.mDisEnableVpn = null;
    target.mOneCaveat = null;
    target.mTwoCaveat = null;
    target.mThreeCaveat = null;
    target.mRlEnable = null;
    target.mRlLingxing = null;
    target.mNumber = null;
    target.mMenoryProgress = null;
    target.mStorageProgress = null;
    target.mCpuProgress = null;
    target.mLeftMore = null;
  }
}
