/*
 * Binds the next image of SalesPageOneActivity by id when constructed and nulls it on unbind. The
 * target reference is dropped at the same time, so unbinding twice throws.
 */
package hk.lorrano.vpn_security;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SalesPageOneActivity_ViewBinding implements Unbinder {
  private SalesPageOneActivity target;

  @UiThread
  public SalesPageOneActivity_ViewBinding(SalesPageOneActivity target) {
    // The one-argument form searches the window's decor view, which holds the content once the
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesPageOneActivity_ViewBinding(SalesPageOneActivity target, View source) {
    this.target = target;

    target.mNext = Utils.findRequiredViewAsType(source, R.id.next, "field 'mNext'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesPageOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNext = null;
  }
}
