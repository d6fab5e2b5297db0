// Stand-in for the Facebook Audience Network SDK's InterstitialAd: no ad service is reached.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends StandInLoad<InterstitialAdListener> {

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }
}
