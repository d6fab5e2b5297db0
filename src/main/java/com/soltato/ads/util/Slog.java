/*
 * Writes info lines to logcat under one fixed tag.
 */
package com.soltato.ads.util;

import android.util.Log;

public class Slog {
    private static final String TAG = "SoltatoAds";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
