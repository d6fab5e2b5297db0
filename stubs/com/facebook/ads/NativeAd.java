// Stand-in for the Facebook Audience Network SDK's NativeAd: no ad service is reached.
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends StandInLoad {
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    AdListener listener() {
        return listener;
    }

    /**
     * The ad's text is its placement id.
     */
    public String getAdBodyText() {
        return placementId;
    }
}
