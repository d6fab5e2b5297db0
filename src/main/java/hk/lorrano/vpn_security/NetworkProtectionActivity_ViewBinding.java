/*
 * Binds the single accept image of NetworkProtectionActivity by id and clears it on unbind. It
 * follows the same one-shot pattern as the other bindings: construction sets the field, and unbind
 * nulls both it and the target.
 */
package hk.lorrano.vpn_security;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NetworkProtectionActivity_ViewBinding implements Unbinder {
  private NetworkProtectionActivity target;

  @UiThread
  public NetworkProtectionActivity_ViewBinding(NetworkProtectionActivity target) {
    // The decor view serves as root, so the layout containing the accept id must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetworkProtectionActivity_ViewBinding(NetworkProtectionActivity target, View source) {
    this.target = target;

    target.mAccept = Utils.findRequiredViewAsType(source, R.id.accept, "field 'mAccept'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkProtectionActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccept = null;
  }
}
