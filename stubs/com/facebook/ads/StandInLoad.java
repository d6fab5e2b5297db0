// Part of the stand-in for the Facebook Audience Network SDK: no ad service is reached.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * A load answers later on the main looper: loaded for a placement id, an error for an empty one.
 */
abstract class StandInLoad implements Ad {
    final String placementId;
    private boolean loaded;
    private boolean shown;

    StandInLoad(String placementId) {
        this.placementId = placementId;
    }

    abstract AdListener listener();

    public void loadAd() {
        answer(this, placementId, listener(), new Runnable() {
            @Override
            public void run() {
                loaded = true;
            }
        });
    }

    static void answer(final Ad ad, final String placementId, final AdListener listener,
                       final Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(placementId)) {
                    listener.onError(ad, new AdError("Invalid placement id"));
                } else {
                    if (onLoaded != null) {
                        onLoaded.run();
                    }
                    listener.onAdLoaded(ad);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        shown = true;
    }
}
