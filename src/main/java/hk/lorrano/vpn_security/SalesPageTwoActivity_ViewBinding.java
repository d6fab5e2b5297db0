/*
 * Binds the next image of SalesPageTwoActivity by id and clears it on unbind. The cleared target
 * makes any later unbind throw rather than repeat the work.
 */
package hk.lorrano.vpn_security;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SalesPageTwoActivity_ViewBinding implements Unbinder {
  private SalesPageTwoActivity target;

  @UiThread
  public SalesPageTwoActivity_ViewBinding(SalesPageTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesPageTwoActivity_ViewBinding(SalesPageTwoActivity target, View source) {
    this.target = target;

    // This fails at bind time if activity_salespage_two lacks an ImageView with id next.
    target.mNext = Utils.findRequiredViewAsType(source, R.id.next, "field 'mNext'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesPageTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNext = null;
  }
}
