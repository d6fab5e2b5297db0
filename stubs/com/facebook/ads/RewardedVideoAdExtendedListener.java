// Stand-in for the Facebook Audience Network SDK's rewarded video listener.
package com.facebook.ads;

public interface RewardedVideoAdExtendedListener extends AdListener {
    void onRewardedVideoActivityDestroyed();

    void onRewardedVideoClosed();

    void onRewardedVideoCompleted();
}
