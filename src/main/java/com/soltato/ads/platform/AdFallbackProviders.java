/*
 * Registers AdMobProviders' executor classes for the AdMob network name and each of the four ad
 * types in the shared AdProviderRegistry, and fills the text of a native ad view.
 */
package com.soltato.ads.platform;

import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.soltato.ads.AdProviderRegistry;
import com.soltato.ads.OnAdCallback;
import com.soltato.ads.R;
import com.soltato.ads.cfg.AdKeysMgr;

/**
 * Serves placements that name AdMob itself with AdMobProviders' executors.
 */
public class AdFallbackProviders {

    /**
     * Covers banner, interstitial, native and reward, so after this call every admob/type pair
     * maps to an executor class.
     */
    public void register() {
        AdProviderRegistry registry = AdProviderRegistry.getInstance();
        registry.register(AdKeysMgr.AD_ADMOB, AdKeysMgr.TYPE_BANNER, AdMobProviders.BannerAdExecutor.class);
        registry.register(AdKeysMgr.AD_ADMOB, AdKeysMgr.TYPE_CP, AdMobProviders.InterstitialAdExecutor.class);
        registry.register(AdKeysMgr.AD_ADMOB, AdKeysMgr.TYPE_NATIVE, AdMobProviders.NativeAdExecutor.class);
        registry.register(AdKeysMgr.AD_ADMOB, AdKeysMgr.TYPE_REWARD, AdMobProviders.RewardedAdExecutor.class);
    }

    /**
     * Puts the native ad's headline and body into the views of ad_unified and hands the ad to the
     * view.
     */
    public static void fill(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView, OnAdCallback callback) {
        // adView must come from a layout with ad_headline and ad_body; otherwise findViewById
        // returns null and setText throws.
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        adView.setNativeAd(nativeAd);
    }
}
