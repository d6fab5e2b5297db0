/*
 * Shows the network protection screen and sends the user forward to the first sales page when the
 * accept image is tapped.
 */
package hk.lorrano.vpn_security;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import hk.lorrano.vpn_security.base.RxAppCompatBaseActivity;

public class NetworkProtectionActivity extends RxAppCompatBaseActivity {

    /**
     * Filled by NetworkProtectionActivity_ViewBinding from the view with the accept id.
     */
    @BindView(R.id.accept)
    ImageView mAccept;
    @Override
    public void initViews(Bundle savedInstanceState) {
        initEvent();
    }

    private void initEvent() {
        mAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NetworkProtectionActivity.this, SalesPageOneActivity.class));
                // Finishing removes this screen, so back navigation from the sales page does not
                // return here.
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_network_protection;
    }
}
