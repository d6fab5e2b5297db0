/*
 * Binds three images of VipActivity, mMonthVip, mFreeMonthVip and mBack, by id under a root view,
 * and clears them on unbind. Construction sets all three fields. Unbind nulls them and drops the
 * target, so a second call throws an IllegalStateException.
 */
package hk.lorrano.vpn_security;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(VipActivity target, View source) {
    this.target = target;

    target.mMonthVip = Utils.findRequiredViewAsType(source, R.id.iv_monthVip, "field 'mMonthVip'", ImageView.class);
    // The field mFreeMonthVip comes from id iv_free, so the two names do not match. The quoted
    // field name in the error message is what points a failed lookup back to this field.
    target.mFreeMonthVip = Utils.findRequiredViewAsType(source, R.id.iv_free, "field 'mFreeMonthVip'", ImageView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.vip_back, "field 'mBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMonthVip = null;
    target.mFreeMonthVip = null;
    target.mBack = null;
  }
}
