/*
 * Fills one ad placement using one of three strategies. "cache" and "race" show ads already loaded
 * into a background cache and keep that cache topped up. "turns" loads providers one by one in
 * priority order and shows what loads. load() stores the container, callback and placement, reads
 * the placement's floor (the number of ads still to show) and enters loadWithRetry, which
 * dispatches by strategy and is re-entered through the handler every second until the floor is met
 * or five attempts have run. The cache list is static and shared by every instance, while each
 * entry reports its events to the manager that started its load.
 */
package com.soltato.ads.platform;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import com.soltato.ads.AdCallbacks;
import com.soltato.ads.AdProviderRegistry;
import com.soltato.ads.OnAdCallback;
import com.soltato.ads.cfg.AdConfig;
import com.soltato.ads.cfg.AdKeysMgr;
import com.soltato.ads.util.Slog;

import java.util.ArrayList;

public class AdCacheManager {

    /**
     * Static, so an entry loaded by one manager can be shown by any other; entries sit in
     * insertion order, and showFromCache takes the first loaded match.
     */
    private static ArrayList<AdLoadTimer> cachedAds = new ArrayList<>();
    /**
     * Set by load(); cached ads are bound to it when shown, and provider loads receive it as their
     * container.
     */
    private ViewGroup adContainer;
    /**
     * Client listener; every notify method delivers to it through the handler rather than calling
     * it directly.
     */
    private OnAdCallback callback;
    private static AdCacheManager sInstance;


    /**
     * Prefixes that log() callers prepend to messages, one per cache event kind.
     */
    private final String insertLogTag = " #insert process_cache";
    private final String removeLogTag = " #remove process_cache";
    private final String loadedLogTag = " #loaded process_cache ";
    private final String requestLogTag = " #request process_cache ";
    private final String startLogTag = "##start process_cache";
    private final String retryLogTag = " #retry process_cache";
    private final String showLogTag = " #show process_cache";
    private final String discardLogTag = " #discard process_cache";
    private final String refreshLogTag = " #refresh process_cache";
    private final String disableLogTag = " #cache disable process_cache";
    private final String clearLogTag = " #cache clear process_cache";
    private final String platformMissingLogTag = " #plateform_not_exist process_cache";
    /**
     * One of "cache", "race" or "turns", set by load() from the config or forced to "race" when
     * the floor exceeds 1; any other value makes loadWithRetry return without loading or
     * notifying.
     */
    private String strategy = "";
    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that constructs the
     * manager; every posted cache change, retry and client callback runs on that thread.
     */
    private Handler handler = new Handler();

    /**
     * Ads still to show for the current placement: load() sets it from the group floor and
     * refreshFloor lowers it by one per show; retries do not reset it, so shows from earlier
     * attempts still count.
     */
    private int adFloor = 1;

    private String placement = "";

    // Drops timed-out cache entries and counts the remaining ones matching the given key
    private synchronized int discardCachedAds(AdKeysMgr.AdInfo adKey) {

        int validCachedAds = 0;
        // Walks backwards so removing index i does not shift entries still to be visited.
        for (int i = cachedAds.size() - 1; i >= 0; --i) {
            AdLoadTimer cache = cachedAds.get(i);
            String timeoutReason = cache.getTimeoutReason();
            if (timeoutReason != null && timeoutReason.length() > 0) {
                cachedAds.remove(i);
                log(discardLogTag + " : " + timeoutReason + adKey.toString());
            } else {
                // Entries still loading count too, since isCached is not checked, so pending loads
                // use up the maxCachedAds allowance.
                if (cache.getAdKey().matches(adKey)) {
                    validCachedAds++;
                }
            }
        }
        return validCachedAds;
    }

    /**
     * Lowers the floor by one on a hit and leaves it unchanged on a miss; for example, floor 1
     * with a hit gives 0, which the strategies treat as done.
     */
    private int refreshFloor(boolean cacheHit, String posdes) {
        return cacheHit ? adFloor - 1 : adFloor;
    }


    private AdCacheManager() {

    }

    /**
     * Returns a new manager on every call; instances share only the static cache.
     */
    public static AdCacheManager create() {
        return new AdCacheManager();
    }


    private void loadWithRetry(final Context context, final int retryCount) {
        // Attempts 0 through 4 run, spaced by the one-second delays that cache and race schedule,
        // so a placement that never fills fails about five seconds after its first attempt.
        if (retryCount >= 5) {
            notifyFailed("time out retry count=" + retryCount);
            log(retryLogTag + " Fail");
            return;
        }
        if (retryCount == 0) {
            String msg = startLogTag + describeCache() + "\nstrategy:" + AdConfig.getInstance().toString();
            log(msg);
        } else {
            String msg = retryLogTag + " " + retryCount;
            log(msg);
        }
        Slog.i("ad floor = " + adFloor);
        // Only cache and race schedule their own retries; turns runs once per load and ends
        // through its own timeout or by running out of keys.
        switch (strategy) {
            case "cache":
                loadCache(context, placement, callback, retryCount);
                break;
            case "race":
                if (retryCount == 0) {
                    log(clearLogTag);
                }
                loadRace(context, retryCount);
                break;
            case "turns":
                if (retryCount == 0) {
                    log(clearLogTag);
                }
                loadTurns(context, placement);
                break;
            default:
        }
    }

    /**
     * The Bundle is a mutable flag the anonymous classes can share, since captured locals must be
     * final; the 6000 ms watchdog reports failure unless tryNextInTurn has by then seen a load,
     * its deadline or an empty list, which covers a provider that never calls back.
     */
    private void loadTurns(Context context, String posdes) {
        ArrayList<AdKeysMgr.AdInfo> adArray =
                AdKeysMgr.instance().getAdInfoListPriority(posdes, AdConfig.getInstance().priority);
        if (adArray.size() == 0) {
            notifyFailed("ad list size = 0 " + posdes);
            return;
        }
        final Bundle bundle = new Bundle();
        bundle.putBoolean("done", false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!bundle.getBoolean("done")) {
                    notifyFailed("out time");
                }
            }
        }, 6000L);

        tryNextInTurn(context, adArray, System.currentTimeMillis(), new Runnable() {
            @Override
            public void run() {
                bundle.putBoolean("done", true);
            }
        });
    }

    /**
     * showFromCache sends no shown notification itself; the onAdShow handler set in preloadAds
     * does. A hit that brings the floor to 0 ends the attempts and refills the cache a second
     * later, while a miss schedules the next attempt.
     */
    private void loadCache(final Context context, String posdes, OnAdCallback callback, final int retryCount) {
        final ArrayList<AdKeysMgr.AdInfo> adArray =
                AdKeysMgr.instance().getAdInfoListPriority(posdes, AdConfig.getInstance().priority);
        if (adArray.size() == 0) {
            notifyFailed("ad list size = 0 " + posdes);
            return;
        }

        // Runs on every attempt, but the per-key cap means repeats only start loads for keys below
        // maxCachedAds.
        preloadAds(context, adArray);
        boolean suc = false;
        for (int i = 0; i < adArray.size(); i++) {
            suc = showFromCache(adArray.get(i));
            if (suc) {
                break;
            }
        }
        adFloor = refreshFloor(suc, posdes);
        if (suc && adFloor == 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    preloadAds(context, adArray);
                }
            }, 1000L);
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadWithRetry(context, retryCount + 1);
                }
            }, 1000L);
        }
    }

    /**
     * Keys whose platform has no registered provider are logged and skipped. In the callbacks, a
     * load marks the entry cached, while failure, close, click and show each remove it; close,
     * click and show are also forwarded to the client.
     */
    private synchronized void preloadAds(Context context, final ArrayList<AdKeysMgr.AdInfo> adArray) {
        for (int i = 0; i < adArray.size(); i++) {
            final AdKeysMgr.AdInfo info = adArray.get(i);
            int count = discardCachedAds(info);
            if (count < AdConfig.getInstance().maxCachedAds) {
                //load to cache
                AdExecutor platform = AdProviderRegistry.getInstance().create(info);
                if (platform == null) {
                    log(platformMissingLogTag + " " + info.platform);
                    continue;
                }
                final AdLoadTimer timer = new AdLoadTimer();
                timer.bind(platform, info);
                // Insertion is posted to the handler, as is every removal, so a removal triggered
                // by a failure inside load() below still runs after it; until the handler runs,
                // discardCachedAds does not see this entry.
                addToCache(timer);
                log(requestLogTag + " " + info.toString());
                timer.load(context, adContainer, new OnAdCallback() {
                    @Override
                    public void onAdLoaded() {
                        timer.markCached();
                        log(loadedLogTag + " " + timer.getAdKey().toString());
                    }

                    @Override
                    public void onAdFailedToLoad(String description) {
                        // A failed background load only leaves the cache. The placement fails
                        // once its retries run out.
                        removeFromCache(timer, "onAdFail " + description);
                    }

                    @Override
                    public void onAdClosed() {
                        removeFromCache(timer, "onAdClosed");
                        notifyClosed();
                    }

                    @Override
                    public void onAdClick() {
                        removeFromCache(timer, "onAdClosed");
                        notifyClicked();
                    }

                    @Override
                    public void onAdShow() {
                        removeFromCache(timer, "onAdImpression");
                        notifyShown(info);
                    }
                });
            }
        }
    }

    /**
     * Pops the head of adInfos, changing the caller's list, and loads it; failures and keys
     * without a provider move on to the next key. The timeout test divides by 1000 before
     * comparing, so it trips only from 6000 ms: 5999 ms gives 5, and 6000 ms gives 6.
     */
    private void tryNextInTurn(
            final Context context,
            final ArrayList<AdKeysMgr.AdInfo> adInfos,
            final long beginTime,
            final Runnable doneCallback) {

        if ((System.currentTimeMillis() - beginTime) / 1000 > 5L) {
            doneCallback.run();     //time out
            notifyFailed("time out");
            return;
        }

        if (adInfos.size() > 0) {
            final AdKeysMgr.AdInfo adkey = adInfos.remove(0);
            final AdExecutor platform = AdProviderRegistry.getInstance().create(adkey);
            if (platform == null) {
                log(platformMissingLogTag + " " + adkey.platform);
                tryNextInTurn(context, adInfos, beginTime, doneCallback);
                return;
            }
            log(requestLogTag + " " + adkey.toString());
            platform.setAdKey(adkey);
            platform.load(context, adContainer, new OnAdCallback() {
                @Override
                public void onAdLoaded() {
                    // Any load marks the chain done for the watchdog, even one that arrives after
                    // the deadline and is then reported as failure.
                    doneCallback.run();     //loaded anyway
                    log(loadedLogTag + " " + adkey.toString());
                    if ((System.currentTimeMillis() - beginTime) / 1000 > 5L) {
                        notifyFailed("time out in turn");
                        return;
                    }
                    log(showLogTag + " " + adkey.toString());
                    platform.show();
                    notifyShown(adkey);
                    // load() forces race whenever the floor exceeds 1, so turns starts at 1 or
                    // less and one show ends the chain; a floor still above 0 would load and show
                    // the next key.
                    adFloor = refreshFloor(true, adkey.posdes);
                    if (adFloor > 0) {
                        tryNextInTurn(context, adInfos, beginTime, doneCallback);
                    }
                }

                @Override
                public void onAdFailedToLoad(String description) {
                    super.onAdFailedToLoad(description);
                    tryNextInTurn(context, adInfos, beginTime, doneCallback);
                }


                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    notifyClosed();
                }

            });

        } else {
            doneCallback.run();
            notifyFailed("all fail in turn");
        }
    }

    private void addToCache(final AdLoadTimer timer) {
        handler.post(new Runnable() {
            @Override
            public synchronized void run() {
                cachedAds.add(timer);
                log(insertLogTag + " " + timer.getAdKey().toString());
            }
        });
    }

    /**
     * The contains check makes a repeated removal a no-op, such as the one onAdShow makes after
     * showFromCache has already removed the entry.
     */
    private void removeFromCache(final AdLoadTimer timer, final String tag) {
        handler.post(new Runnable() {
            @Override
            public synchronized void run() {
                if (cachedAds.contains(timer)) {
                    cachedAds.remove(timer);
                    log(removeLogTag + " " + tag + timer.getAdKey().toString());
                }
            }
        });
    }

    private void log(String msg) {
        Slog.i("CacheAdLog:strategy=" + strategy
                + " priority=" + AdConfig.getInstance().priority
                + " adfloor=" + adFloor
                + "\n" + msg);
    }

    /**
     * Preloads only on the first attempt; each attempt then walks every key in priority order,
     * showing cached ads until the floor reaches 0.
     */
    private void loadRace(final Context context, final int retryCount) {
        final ArrayList<AdKeysMgr.AdInfo> adArray =
                AdKeysMgr.instance().getAdInfoListPriority(placement, AdConfig.getInstance().priority);
        if (adArray.size() == 0) {
            notifyFailed("ad list size = 0 " + placement);
            return;
        }
        if (retryCount == 0) {
            preloadAds(context, adArray);
        }
        boolean suc = false;
        AdKeysMgr.AdInfo adkey = null;
        // With floor 2 and keys A, B, C: A hits (floor 1), B misses (still 1), C hits (0) and the
        // loop stops. suc holds only the last key's result, so a walk ending on a miss retries
        // even if earlier keys showed.
        for (int i = 0; i < adArray.size(); i++) {
            adkey = adArray.get(i);
            suc = showFromCache(adkey);
            adFloor = refreshFloor(suc, placement);
            if (adFloor == 0) {
                break;
            }
        }
        Slog.i("adFloor" + "left =" + adFloor + "posdes=" + placement + " succeed" + suc);

        if (suc && adFloor == 0) {
            //stop retry
            //reload
            if (adkey != null && !adkey.isReloadDisabled()) {
                preloadAds(context, adArray);
            }
        } else {
            //retry
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadWithRetry(context, retryCount + 1);
                }
            }, 1000L);
        }
    }

    /**
     * Delivered through the handler, not within this call.
     */
    private void notifyFailed(final String msg) {
        log("callFail");
        handler.post(new Runnable() {
            @Override
            public void run() {
                AdCallbacks.notifyFailed(callback, msg);
            }
        });
    }

    /**
     * Skips entries still loading; the chosen entry is bound to the current container and
     * placement, shown and removed, and false means no loaded entry matched.
     */
    private boolean showFromCache(AdKeysMgr.AdInfo adkey) {
        boolean suc = false;
        for (int j = 0; j < cachedAds.size(); j++) {
            final AdLoadTimer timer = cachedAds.get(j);
            if (timer.isCached() && adkey.matches(timer.getAdKey())) {
                timer.setView(adContainer, placement);
                timer.show();
                log(showLogTag + " " + timer.getAdKey().toString());
                log("#cache ad keep : " + timer.getLoadSeconds() + " s "
                        + timer.getAdKey().toString());
                suc = true;
                removeFromCache(timer, "onAdShow");
                break;
            }
        }
        return suc;
    }

    /**
     * Concatenates every entry's key with no separator, for the first attempt's start log.
     */
    private String describeCache() {
        String str = "\ncurrent_cached_ad:";
        for (int k = 0; k < cachedAds.size(); k++) {
            final AdLoadTimer timer = cachedAds.get(k);
            str += timer.getAdKey().toString();
        }
        return str;
    }

    private void notifyShown(final AdKeysMgr.AdInfo adKey) {
        log("callShow" + adKey.toString());
        // The show count updates at once on the calling thread; only the client callback is
        // posted.
        AdKeysMgr.instance().updateShowCount(adKey);
        handler.post(new Runnable() {
            @Override
            public void run() {
                AdCallbacks.notifyShown(callback);
            }
        });
    }

    private void notifyClicked() {
        log("callClick");
        handler.post(new Runnable() {
            @Override
            public void run() {
                AdCallbacks.notifyClick(callback);
            }
        });
    }

    private void notifyClosed() {
        log("callClose");
        handler.post(new Runnable() {
            @Override
            public void run() {
                AdCallbacks.notifyClosed(callback);
            }
        });
    }

    /**
     * Each call resets container, callback, placement, floor and strategy, so a manager serves one
     * placement at a time.
     */
    public void load(
            Context context,
            String posdes,
            ViewGroup adContainer,
            OnAdCallback callback) {
        this.adContainer = adContainer;
        if (this.adContainer != null) {
            this.adContainer.removeAllViews();
        }
        this.callback = callback;
        this.placement = posdes;

        adFloor = AdKeysMgr.instance().getAdGroupInfo(posdes).floor;
        strategy = AdConfig.getInstance().strategy;
        if (adFloor > 1) {
            strategy = "race";
        }

        loadWithRetry(context, 0);

    }
}
