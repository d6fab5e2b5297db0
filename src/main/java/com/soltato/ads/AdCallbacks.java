/*
 * Static helpers around OnAdCallback. emptyCallback gives a listener whose load, failure and close
 * handlers do nothing. Each notify method passes one event to the given callback and does nothing
 * when that callback is null.
 */
package com.soltato.ads;

public class AdCallbacks {

    public static OnAdCallback emptyCallback() {
        // onAdShow and onAdClick are not overridden here, so OnAdCallback must already implement
        // them for this anonymous class to compile.
        return new OnAdCallback() {
            @Override
            public void onAdLoaded() {

            }
            @Override
            public void onAdFailedToLoad(String reason) {
            }
            @Override
            public void onAdClosed() {

            }
        };
    }

    public static void notifyShown(OnAdCallback callback) {
        if (callback != null) {
            callback.onAdShow();
        }
    }

    public static void notifyFailed(OnAdCallback callback, String reason) {
        if (callback != null) {
            callback.onAdFailedToLoad(reason);
        }
    }


    public static void notifyClick(OnAdCallback callback) {
        if (callback != null) {
            callback.onAdClick();
        }
    }

    public static void notifyClosed(OnAdCallback callback) {
        if (callback != null) {
            callback.onAdClosed();
        }
    }


}
