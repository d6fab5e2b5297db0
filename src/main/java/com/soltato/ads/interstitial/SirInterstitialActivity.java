/*
 * Shows the in-house interstitial as a separate activity. showInterstitial stores the callback in
 * a static field and starts the activity. onCreate then takes the callback over, shows the unit id
 * as text and reports the close when the button is tapped.
 */
package com.soltato.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.soltato.ads.AdCallbacks;
import com.soltato.ads.OnAdCallback;
import com.soltato.ads.R;

/**
 * The in-house interstitial: shows the ad of a unit id with a close button.
 */
public class SirInterstitialActivity extends Activity {
    private static final String EXTRA_UNIT_ID = "unit_id";

    /**
     * The callback of the interstitial last opened; an Intent cannot carry it.
     */
    private static OnAdCallback pendingCallback;

    private OnAdCallback callback;

    public static void showInterstitial(Context context, OnAdCallback callback, String unitId) {
        // Only one callback is held: a second call before onCreate runs replaces the first.
        pendingCallback = callback;
        Intent intent = new Intent(context, SirInterstitialActivity.class);
        intent.putExtra(EXTRA_UNIT_ID, unitId);
        // NEW_TASK lets a context that is not an activity, such as the application, start this
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sir_interstitial);
        callback = pendingCallback;
        // Cleared so the static field stops holding the callback; a later start that skips
        // showInterstitial gets null.
        pendingCallback = null;
        ((TextView) findViewById(R.id.sir_ad)).setText(getIntent().getStringExtra(EXTRA_UNIT_ID));
        findViewById(R.id.sir_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdCallbacks.notifyClosed(callback);
                finish();
            }
        });
    }
}
