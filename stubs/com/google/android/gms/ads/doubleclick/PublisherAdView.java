// Stand-in for the Google Mobile Ads SDK's banner: a plain view group; no ad service is reached.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.StandInLoad;

public class PublisherAdView extends FrameLayout {
    private String adUnitId;
    private AdSize[] adSizes;
    private AdListener adListener;

    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Nothing is drawn into this view on load, and the sizes and request are ignored, unlike the
     * SDK banner.
     */
    public void loadAd(PublisherAdRequest request) {
        StandInLoad.answer(adUnitId, () -> adListener.onAdLoaded(),
                () -> adListener.onAdFailedToLoad(StandInLoad.ERROR_CODE_INVALID_REQUEST));
    }
}
