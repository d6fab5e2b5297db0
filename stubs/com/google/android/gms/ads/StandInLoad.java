// Part of the stand-in for the Google Mobile Ads SDK: no ad service is reached.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * A load answers later on the main looper: loaded for a unit id, failed for an empty one.
 */
public final class StandInLoad {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public static void answer(final String adUnitId, final Runnable loaded, final Runnable failed) {
        new Handler(Looper.getMainLooper()).post(() -> (TextUtils.isEmpty(adUnitId) ? failed : loaded).run());
    }
}
