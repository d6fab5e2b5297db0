// Stand-in for the Google Mobile Ads SDK's rewarded video: no ad service is reached. The listener
// may be set after loadAd: it is read when the load answers.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInLoad;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void loadAd(String adUnitId, AdRequest request) {
        StandInLoad.answer(adUnitId, () -> {
            loaded = true;
            listener.onRewardedVideoAdLoaded();
        }, () -> listener.onRewardedVideoAdFailedToLoad(StandInLoad.ERROR_CODE_INVALID_REQUEST));
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Plays the video to its end.
     */
    public void show() {
        // Never calls onRewarded, onRewardedVideoAdOpened or onRewardedVideoAdClosed here, all of
        // which the SDK can fire around playback.
        listener.onRewardedVideoStarted();
        listener.onRewardedVideoCompleted();
    }
}
