// Stand-in for the Facebook Audience Network SDK's RewardedVideoAd: no ad service is reached.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends StandInLoad<RewardedVideoAdExtendedListener> {

    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    /**
     * Plays the video to its end.
     */
    @Override
    public void show() {
        super.show();
        listener.onRewardedVideoCompleted();
    }
}
