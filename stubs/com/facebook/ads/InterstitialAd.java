// Stand-in for the Facebook Audience Network SDK's InterstitialAd: no ad service is reached.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends StandInLoad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    AdListener listener() {
        return listener;
    }
}
