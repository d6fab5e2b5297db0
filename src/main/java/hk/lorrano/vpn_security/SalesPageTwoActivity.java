/*
 * Shows the second sales page. Tapping the next image starts MainActivity and finishes this
 * screen, which closes the chain that starts at NetworkProtectionActivity.
 */
package hk.lorrano.vpn_security;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import hk.lorrano.vpn_security.base.RxAppCompatBaseActivity;

public class SalesPageTwoActivity extends RxAppCompatBaseActivity {

    /**
     * The id name is the same as on the first sales page, but it is looked up in this activity's
     * own layout.
     */
    @BindView(R.id.next)
    ImageView mNext;
    private SharedPreferences setting;

    @Override
    public void initViews(Bundle savedInstanceState) {
        initEvent();
    }

    private void initEvent() {
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SalesPageTwoActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_salespage_two;
    }
}
