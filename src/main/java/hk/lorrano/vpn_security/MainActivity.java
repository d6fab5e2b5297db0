/*
 * Main screen of the app. The base class sets activity_main and binds the annotated views with
 * ButterKnife, then initViews makes the diamond area open VipActivity.
 */
package hk.lorrano.vpn_security;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chaychan.viewlib.NumberRunningTextView;
import com.github.lzyzsd.circleprogress.ArcProgress;

import hk.lorrano.vpn_security.base.RxAppCompatBaseActivity;

public class MainActivity extends RxAppCompatBaseActivity {

    /**
     * ButterKnife.bind in the base class fills each annotated field before initViews runs and sets
     * it back to null on destroy; every id must exist in activity_main.
     */
    @BindView(R.id.tv_test)
    TextView mTest;
    @BindView(R.id.iv_open_vpn)
    ImageView mOpenVpn;
    @BindView(R.id.iv_enablevpn)
    RelativeLayout mEnableVpn;
    @BindView(R.id.iv_dis_enablevpn)
    RelativeLayout mDisEnableVpn;
    @BindView(R.id.iv_one_caveat)
    ImageView mOneCaveat;
    @BindView(R.id.iv_two_caveat)
    ImageView mTwoCaveat;
    @BindView(R.id.iv_three_caveat)
    ImageView mThreeCaveat;
    @BindView(R.id.rl_enable)
    RelativeLayout mRlEnable;
    @BindView(R.id.rl_lingxing)
    RelativeLayout mRlLingxing;
    @BindView(R.id.tv_number)
    NumberRunningTextView mNumber;
    @BindView(R.id.arc_memory_progress)
    ArcProgress mMenoryProgress;
    @BindView(R.id.arc_storage_progress)
    ArcProgress mStorageProgress;
    @BindView(R.id.arc_cpu_progress)
    ArcProgress mCpuProgress;
    @BindView(R.id.left_more)
    ImageView mLeftMore;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The diamond is the VIP badge.
        mRlLingxing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from this activity's context, so the VIP screen joins the same task and
                // back returns here.
                startActivity(new Intent(MainActivity.this, VipActivity.class));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
}
