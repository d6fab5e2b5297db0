/*
 * Registers one Appnext executor for interstitial ads and implements it with the Appnext SDK. The
 * base load calls initPlatform, which initializes the SDK and reports success, so later loads in
 * the process skip that setup. The interstitial's load attaches close, error and loaded callbacks
 * that forward to the base notify methods, and then starts loading. show displays the ad only
 * after it has loaded.
 */
package com.soltato.ads.platform;

import android.content.Context;
import android.view.ViewGroup;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.soltato.ads.AdProviderRegistry;
import com.soltato.ads.OnAdCallback;
import com.soltato.ads.cfg.AdKeysMgr;

public class AppnextProviders {
    public void register() {
        AdProviderRegistry.getInstance().register(AdKeysMgr.AD_APPNEXT, AdKeysMgr.TYPE_CP, AppnextInterstitialExecutor.class);
    }

    public static class AppnextInterstitialExecutor extends AppnextBaseExecutor {
        Interstitial interstitial;

        @Override
        public void load(Context context, ViewGroup container, OnAdCallback callback) {
            super.load(context, container, callback);
            // Stores the given id as the key's default, before the interstitial is created with
            // the value from getKey.
            requestAd("YOUR_PLACEMENT_ID");
            interstitial = new Interstitial(context, getAdKey().getKey());
            interstitial.setOnAdClosedCallback(new OnAdClosed() {
                @Override
                public void onAdClosed() {
                    notifyClosed();
                }
            });
            interstitial.setOnAdErrorCallback(new OnAdError() {
                @Override
                public void adError(String s) {
                    // The SDK's error text becomes the failure reason. The loaded callback ignores
                    // its string argument.
                    notifyFailed(s);
                }
            });
            interstitial.setOnAdLoadedCallback(new OnAdLoaded() {
                @Override
                public void adLoaded(String s) {
                    notifyLoaded();
                }
            });
            interstitial.loadAd();
        }

        @Override
        public void show() {
            // A call made before loading finishes does nothing and sends no shown event.
            if (interstitial != null && interstitial.isAdLoaded()) {
                interstitial.showAd();
                notifyShown();
            }
        }
    }


    public static class AppnextBaseExecutor extends AdExecutor {
        @Override
        public boolean initPlatform(Context context) {
            Appnext.init(context);
            return true;
        }

    }
}
