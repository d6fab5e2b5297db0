/*
 * VIP offer screen: it shows the month and free-month images, and its back arrow finishes the
 * screen to return to the one beneath.
 */
package hk.lorrano.vpn_security;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import hk.lorrano.vpn_security.base.RxAppCompatBaseActivity;

public class VipActivity extends RxAppCompatBaseActivity {

    @BindView(R.id.iv_monthVip)
    ImageView mMonthVip;
    @BindView(R.id.iv_free)
    ImageView mFreeMonthVip;
    @BindView(R.id.vip_back)
    ImageView mBack;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The views are bound before initViews runs, so mBack is non-null here.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }
}
