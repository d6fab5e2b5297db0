/*
 * Base listener for the events of one ad load; a subclass overrides only the events it needs, and
 * the rest stay empty.
 */
package com.soltato.ads;

/**
 * Events of one ad load. Each callback does nothing until it is overridden.
 */
public class OnAdCallback {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(String reason) {
    }

    public void onAdClosed() {
    }

    public void onAdClick() {
    }

    public void onAdShow() {
    }
}
