/*
 * Plugs the Facebook ads SDK into the provider registry: registerAll maps the banner,
 * interstitial, native and rewarded types to four loader classes, which the registry creates per
 * ad key. Each loader's load() builds the SDK ad object for the key's unit id, turns the SDK
 * listener events into the base class's notify calls and starts the request; show() then puts the
 * ad on screen and reports it shown. All four loaders share one platform subclass whose init
 * registers test devices with the SDK.
 */
package com.soltato.ads.platform;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdExtendedListener;
import com.soltato.ads.AdProviderRegistry;
import com.soltato.ads.OnAdCallback;
import com.soltato.ads.cfg.AdKeysMgr;

public class FacebookAds {

    /**
     * Each ad type maps to the loader class the registry creates when an ad key of that platform
     * and type is loaded.
     */
    public void registerAll() {
        AdProviderRegistry.getInstance().register(AdKeysMgr.AD_FACEBOOK, AdKeysMgr.TYPE_BANNER,
                BannerAdLoader.class);
        AdProviderRegistry.getInstance().register(AdKeysMgr.AD_FACEBOOK, AdKeysMgr.TYPE_CP,
                InterstitialAdLoader.class);
        AdProviderRegistry.getInstance().register(AdKeysMgr.AD_FACEBOOK, AdKeysMgr.TYPE_NATIVE,
                NativeAdLoader.class);
        AdProviderRegistry.getInstance().register(AdKeysMgr.AD_FACEBOOK, AdKeysMgr.TYPE_REWARD,
                RewardedAdLoader.class);
    }

    public static class FacebookAdPlatform extends AdExecutor {
        @Override
        public boolean initPlatform(Context context) {

            // Adds fixed device IDs to the SDK's test-device list through AdSettings and always
            // reports success; every loader below inherits this.
            AdSettings.addTestDevice("5510f3cf-3492-4555-9b33-5f3e41c59357");
            AdSettings.addTestDevice("9c89430e-cdf1-4af4-9fdd-fb76ca9d009b");
            AdSettings.addTestDevice("cea117a7-e0fd-445a-831b-588c1037f70a");
            AdSettings.addTestDevice("d7ba79e7-1b92-4918-b06a-d54d40e03854");
            return true;
        }
    }

    public static class RewardedAdLoader extends FacebookAdPlatform {
        RewardedVideoAd rewardedAd;

        @Override
        public void load(Context context, ViewGroup container, OnAdCallback listener) {
            // super.load runs before the SDK object is created, so its setup is in place before
            // any listener callback below; the other loaders follow the same order.
            super.load(context, container, listener);
            requestAd("ca-app-pub-3940256099942544/5224354917");
            rewardedAd = new RewardedVideoAd(context,
                    getAdKey().getUnitId());
            // Click, load, error and close are forwarded; impression, completion and activity
            // destruction report nothing, and shown comes from show() instead.
            rewardedAd.setAdListener(new RewardedVideoAdExtendedListener() {
                @Override
                public void onAdClicked(Ad ad) {
                    notifyClick();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    notifyLoaded();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    notifyFailed(adError.getErrorMessage());
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onRewardedVideoActivityDestroyed() {

                }

                @Override
                public void onRewardedVideoClosed() {
                    notifyClosed();
                }

                @Override
                public void onRewardedVideoCompleted() {

                }
            });
            rewardedAd.loadAd();
        }

        @Override
        public void show() {
            // A call before the SDK reports the ad loaded neither shows nor notifies; shown is
            // reported right after the SDK show call, not on the impression event.
            if (rewardedAd != null && rewardedAd.isAdLoaded()) {
                rewardedAd.show();
                notifyShown();
            }
        }
    }


    public static class NativeAdLoader extends FacebookAdPlatform {
        NativeAd nativeAd;

        @Override
        public void load(Context context, ViewGroup container, OnAdCallback listener) {
            super.load(context, container, listener);
            requestAd("YOUR_FB_NATIVE_PLACEMENT_ID");
            // The field is only set once the ad has loaded
            NativeAd pendingAd = new NativeAd(context, getAdKey().getUnitId());
            pendingAd.setAdListener(new NativeAdListener() {
                @Override
                public void onAdClicked(Ad ad) {
                    notifyClick();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // The loaded ad passed back is cast and kept for show(); a failed load leaves
                    // the field null, so show() then does nothing.
                    nativeAd = (NativeAd) ad;
                    notifyLoaded();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    notifyFailed(adError.getErrorMessage());
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onMediaDownloaded(Ad ad) {

                }
            });

            pendingAd.loadAd();
        }

        @Override
        public void show() {
            // Needs both a loaded ad and a container, and renders the ad with the SDK's HEIGHT_300
            // template before adding it.
            if (nativeAd != null && container != null) {
                View adView = NativeAdView.render(container.getContext(), nativeAd, NativeAdView.Type.HEIGHT_300);
                addToContainer(adView);
                notifyShown();
            }
        }
    }

    public static class InterstitialAdLoader extends FacebookAdPlatform {
        InterstitialAd interstitialAd;

        @Override
        public void load(Context context, ViewGroup container, OnAdCallback listener) {
            super.load(context, container, listener);
            requestAd("YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
            interstitialAd = new InterstitialAd(context, getAdKey().getUnitId());
            // Dismissal maps to closed; the displayed and impression events report nothing.
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    notifyClosed();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    notifyFailed(adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    notifyLoaded();
                }

                @Override
                public void onAdClicked(Ad ad) {
                    notifyClick();
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            interstitialAd.loadAd();
        }

        @Override
        public void show() {
            // Same loaded check as the rewarded loader, so an unloaded interstitial is neither
            // shown nor reported.
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
                notifyShown();
            }
        }
    }

    public static class BannerAdLoader extends FacebookAdPlatform {
        com.facebook.ads.AdView bannerView;

        @Override
        public void load(Context context, ViewGroup container, OnAdCallback listener) {
            super.load(context, container, listener);
            requestAd("YOUR_FB_BANNER_PLACEMENT_ID");
            // Uses the SDK's standard 50-high banner size with the key's unit id.
            bannerView = new com.facebook.ads.AdView(
                    context,
                    getAdKey().getUnitId(),
                    AdSize.BANNER_HEIGHT_50
            );
            bannerView.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    notifyFailed(adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    notifyLoaded();
                }

                @Override
                public void onAdClicked(Ad ad) {
                    notifyClick();
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            bannerView.loadAd();
        }

        @Override
        public void show() {
            // Unlike the other loaders, this does not check for a finished load: it adds the
            // banner view and reports shown on each call, and its listener forwards no close
            // event.
            addToContainer(bannerView);
            notifyShown();
        }
    }
}
