/*
 * Registers four AdExecutor subclasses for the AD_ADX network, one each for banner, interstitial,
 * native and rewarded ads, all built on the Google Mobile Ads SDK. Each load runs the base load,
 * stores a default unit through requestAd, then starts an SDK request. Its listener maps SDK
 * events onto the base notify methods. show displays the ad and reports it shown. Banner,
 * interstitial and native share one static request object.
 */
package com.soltato.ads.platform;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.soltato.ads.AdProviderRegistry;
import com.soltato.ads.OnAdCallback;
import com.soltato.ads.R;
import com.soltato.ads.cfg.AdKeysMgr;

public class AdMobProviders {

    public void register() {
        AdProviderRegistry.getInstance().register(AdKeysMgr.AD_ADX, AdKeysMgr.TYPE_BANNER, BannerAdExecutor.class);
        AdProviderRegistry.getInstance().register(AdKeysMgr.AD_ADX, AdKeysMgr.TYPE_CP, InterstitialAdExecutor.class);
        AdProviderRegistry.getInstance().register(AdKeysMgr.AD_ADX, AdKeysMgr.TYPE_NATIVE, NativeAdExecutor.class);
        AdProviderRegistry.getInstance().register(AdKeysMgr.AD_ADX, AdKeysMgr.TYPE_REWARD, RewardedAdExecutor.class);
    }


    /**
     * One request built once and reused by the banner, interstitial and native loads. The rewarded
     * executor builds its own AdRequest.
     */
    private static PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();

    public static class BannerAdExecutor extends AdMobBaseExecutor {
        @Override
        public void load(Context context, ViewGroup container, OnAdCallback callback) {
            // super.load must run first, because it sets the callback, context and container that
            // the notify methods and addToContainer use.
            super.load(context, container, callback);
            requestAd("/6499/example/banner");
            bannerView = new PublisherAdView(context);
            bannerView.setAdSizes(AdSize.SMART_BANNER);
            // The unit id comes from getKey on the ad key. It is read after requestAd has stored
            // its argument as the key's default.
            bannerView.setAdUnitId(getAdKey().getKey());
            bannerView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    notifyClick();
                }

                @Override
                public void onAdClosed() {
                    notifyClosed();
                }

                @Override
                public void onAdFailedToLoad(int code) {
                    // The SDK error code is turned into text, and the base notifyFailed puts the
                    // key in front of it before passing it on.
                    notifyFailed("" + code);
                }

                @Override
                public void onAdLoaded() {
                    notifyLoaded();
                }
            });
            bannerView.loadAd(adRequest);
        }

        private PublisherAdView bannerView;

        @Override
        public void show() {
            // The banner is added and reported shown whatever its load state, whereas the other
            // executors wait until their ad has loaded.
            addToContainer(bannerView);
            notifyShown();
        }
    }


    public static class InterstitialAdExecutor extends AdMobBaseExecutor {
        PublisherInterstitialAd interstitialAd;

        @Override
        public void load(Context context, ViewGroup container, OnAdCallback callback) {
            super.load(context, container, callback);
            requestAd("/6499/example/interstitial");
            interstitialAd = new PublisherInterstitialAd(context);
            interstitialAd.setAdUnitId(getAdKey().getKey());
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    notifyClosed();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    notifyFailed("" + i);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    notifyLoaded();
                }
            });
            interstitialAd.loadAd(adRequest);
        }

        @Override
        public void show() {
            // When the interstitial has not finished loading, nothing is shown and no callback
            // fires.
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
                notifyShown();
            }
        }
    }

    public static class RewardedAdExecutor extends AdMobBaseExecutor {
        RewardedVideoAd rewardedAd;

        @Override
        public void load(Context context, ViewGroup container, OnAdCallback callback) {
            super.load(context, container, callback);
            requestAd("/6499/example/rewarded-video");
            // The rewarded ad object comes from the SDK's shared instance for this context, not
            // from a new object per executor.
            rewardedAd = MobileAds.getRewardedVideoAdInstance(context);
            rewardedAd.loadAd(getAdKey().getKey(), new AdRequest.Builder().build());
            rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                @Override
                public void onRewarded(RewardItem rewardItem) {

                }

                @Override
                public void onRewardedVideoAdClosed() {
                    notifyClosed();
                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int i) {
                    notifyFailed("" + i);
                }

                @Override
                public void onRewardedVideoAdLeftApplication() {

                }

                @Override
                public void onRewardedVideoAdLoaded() {
                    notifyLoaded();
                }

                @Override
                public void onRewardedVideoAdOpened() {
                    // Opening the rewarded video is reported to the caller as a click. Reward,
                    // start, completion and leaving the app are not reported.
                    notifyClick();
                }

                @Override
                public void onRewardedVideoCompleted() {

                }

                @Override
                public void onRewardedVideoStarted() {

                }
            });
        }

        @Override
        public void show() {
            if (rewardedAd != null && rewardedAd.isLoaded()) {
                rewardedAd.show();
                notifyShown();
            }
        }
    }


    public static class NativeAdExecutor extends AdMobBaseExecutor {
        UnifiedNativeAd nativeAd;
        UnifiedNativeAdView nativeView;

        @Override
        public void load(Context context, ViewGroup container, OnAdCallback callback) {
            super.load(context, container, callback);
            requestAd("/6499/example/native");
            AdLoader adLoader = new AdLoader.Builder(context, getAdKey().getKey())
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            // The loaded ad is kept only when the context passed to load is an
                            // Activity, because its layout inflater builds the view. Otherwise
                            // neither field is set and no loaded event is sent.
                            if (context instanceof Activity) {
                                nativeAd = unifiedNativeAd;
                                nativeView = (UnifiedNativeAdView) ((Activity) context).getLayoutInflater()
                                        .inflate(R.layout.ad_unified, null);
                                notifyLoaded();
                            }
                        }
                    })

                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            notifyClick();
                        }

                        @Override
                        public void onAdClosed() {
                            // The caller is told about the close first, and the inflated view is
                            // destroyed afterwards.
                            notifyClosed();
                            if (nativeView != null) {
                                nativeView.destroy();
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            notifyFailed("" + i);
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .build())
                    .build();
            adLoader.loadAd(adRequest);

        }


        @Override
        public void show() {
            if (nativeView != null && nativeAd != null) {
                // The loaded ad's content is bound into the inflated view through
                // AdFallbackProviders.fill before the view is placed in the container.
                AdFallbackProviders.fill(nativeAd, nativeView, callback);
                addToContainer(nativeView);
                notifyShown();
            }
        }


    }


    public static class AdMobBaseExecutor extends AdExecutor {
        @Override
        public boolean initPlatform(Context context) {
            // Returns true without any SDK setup call, so the base load marks this key's platform
            // as initialized on the first load.
            return true;
        }
    }
}
