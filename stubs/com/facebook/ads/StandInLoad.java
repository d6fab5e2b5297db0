// Part of the stand-in for the Facebook Audience Network SDK: no ad service is reached.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * A load answers later on the main looper: loaded for a placement id, an error for an empty one.
 */
abstract class StandInLoad<L extends AdListener> implements Ad {
    final String placementId;
    L listener;
    private boolean loaded;

    StandInLoad(String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    public void loadAd() {
        answer(this, placementId, listener, () -> loaded = true);
    }

    static void answer(Ad ad, String placementId, AdListener listener, Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onError(ad, new AdError("Invalid placement id"));
            } else {
                onLoaded.run();
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Does nothing here, so the base class never puts any ad on screen.
     */
    public void show() {
    }
}
