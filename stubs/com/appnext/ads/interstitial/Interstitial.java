// Stand-in for the Appnext SDK's interstitial: no ad service is reached. A load answers later on
// the main looper: loaded for a placement id, an error for an empty one.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

public class Interstitial {
    private final String placementId;
    private OnAdClosed onAdClosed;
    private OnAdError onAdError;
    private OnAdLoaded onAdLoaded;
    private boolean loaded;

    public Interstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        onAdClosed = callback;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        onAdError = callback;
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        onAdLoaded = callback;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                onAdError.adError("No placement id");
            } else {
                loaded = true;
                onAdLoaded.adLoaded(placementId);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Does nothing in this stub, so no ad appears and no close callback fires; the Appnext SDK's
     * showAd displays the loaded interstitial.
     */
    public void showAd() {
    }
}
