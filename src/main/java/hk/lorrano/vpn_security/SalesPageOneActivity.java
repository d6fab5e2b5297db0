/*
 * Shows the first sales page. A tap on the next image opens SalesPageTwoActivity and finishes this
 * screen, so back navigation does not lead here.
 */
package hk.lorrano.vpn_security;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import hk.lorrano.vpn_security.base.RxAppCompatBaseActivity;

public class SalesPageOneActivity extends RxAppCompatBaseActivity {

    /**
     * Bound by SalesPageOneActivity_ViewBinding from the view with id next.
     */
    @BindView(R.id.next)
    ImageView mNext;
    @Override
    public void initViews(Bundle savedInstanceState) {
        initEvent();
    }

    private void initEvent() {
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SalesPageOneActivity.this, SalesPageTwoActivity.class));
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_salespage_one;
    }
}
