/*
 * Registers one interstitial loader for the Soltato platform; its show() starts
 * SirInterstitialActivity with the context saved at load, the client callback and the key's unit
 * id.
 */
package com.soltato.ads.platform;

import android.content.Context;
import android.view.ViewGroup;

import com.soltato.ads.AdProviderRegistry;
import com.soltato.ads.OnAdCallback;
import com.soltato.ads.cfg.AdKeysMgr;
import com.soltato.ads.interstitial.SirInterstitialActivity;

public class SoltatoAds {

    public void registerAll() {
        AdProviderRegistry.getInstance().register(AdKeysMgr.AD_SOLTATO, AdKeysMgr.TYPE_CP,
                SoltatoInterstitialLoader.class);
    }

    public static class SoltatoAdPlatform extends AdExecutor {
        @Override
        public boolean initPlatform(Context context) {
            return true;
        }
    }

    public static class SoltatoInterstitialLoader extends SoltatoAdPlatform {
        private Context launchContext;

        @Override
        public void load(Context context, ViewGroup container, OnAdCallback listener) {
            // launchContext is kept for show(). Load makes no request and reports loaded immediately.
            this.launchContext = context;
            super.load(context, container, listener);
            notifyLoaded();
        }

        @Override
        public void show() {
            // Shown is reported before the interstitial activity is started.
            notifyShown();
            SirInterstitialActivity.showInterstitial(launchContext, callback, getAdKey().getUnitId());

        }
    }
}
