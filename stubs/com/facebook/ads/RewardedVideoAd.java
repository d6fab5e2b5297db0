// Stand-in for the Facebook Audience Network SDK's RewardedVideoAd: no ad service is reached.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends StandInLoad {
    private RewardedVideoAdExtendedListener listener;

    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(RewardedVideoAdExtendedListener listener) {
        this.listener = listener;
    }

    @Override
    AdListener listener() {
        return listener;
    }
}
