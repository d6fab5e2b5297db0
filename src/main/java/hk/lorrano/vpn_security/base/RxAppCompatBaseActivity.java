/*
 * Subclasses supply getLayoutId and initViews, and onCreate calls them in that order around the
 * binding.
 */
package hk.lorrano.vpn_security.base;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout, binds its views and unbinds them when the screen is
 * destroyed.
 */
public abstract class RxAppCompatBaseActivity extends Activity {
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView so that the views exist, and come before initViews so
        // subclasses see non-null fields.
        mUnbinder = ButterKnife.bind(this);
        initViews(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Unbinding clears the bound fields. It needs onCreate to have run, since mUnbinder is
        // null until then.
        mUnbinder.unbind();
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void initViews(Bundle savedInstanceState);
}
