// Stand-in for the Facebook Audience Network SDK's NativeAd: no ad service is reached.
package com.facebook.ads;

import android.content.Context;

/**
 * Each NativeAd loads only its own fixed text, and no media is fetched, so onMediaDownloaded is
 * never called here.
 */
public class NativeAd extends StandInLoad<NativeAdListener> {

    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    /**
     * The ad's text is its placement id.
     */
    public String getAdBodyText() {
        return placementId;
    }
}
