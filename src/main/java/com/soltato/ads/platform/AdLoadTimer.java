/*
 * Wraps one bound AdExecutor and times its life. load records when loading began, and markCached
 * records when the ad was stored as ready. The timeout checks compare those start times with fixed
 * or configured limits. bind must come before the other calls, because they use the executor
 * directly.
 */
package com.soltato.ads.platform;

import android.content.Context;
import android.view.ViewGroup;

import com.soltato.ads.OnAdCallback;
import com.soltato.ads.cfg.AdConfig;
import com.soltato.ads.cfg.AdKeysMgr;
import com.soltato.ads.util.Slog;

public class AdLoadTimer {
    private AdExecutor executor;

    protected long loadStartTime = -1;
    protected long cacheStartTime = -1;

    private long getKeepMinute(long startTime) {
        // Integer division floors the result to whole minutes, so 119 seconds gives 1.
        long min = (System.currentTimeMillis() - startTime) / 1000 / 60;
        Slog.i("getKeepMinute " + min);
        return min;
    }

    public AdKeysMgr.AdInfo getAdKey() {
        return executor.getAdKey();
    }

    public void load(Context context, ViewGroup container, OnAdCallback callback) {
        loadStartTime = System.currentTimeMillis();
        executor.load(context, container, callback);
    }

    public void setView(ViewGroup nativeView, String tag) {
        if (executor != null) {
            executor.container = nativeView;
            executor.getAdKey().tag = tag;
        }
    }

    public void bind(AdExecutor adExecutor, AdKeysMgr.AdInfo key) {
        this.executor = adExecutor;
        this.executor.setAdKey(key);
    }

    public boolean isCached() {
        return cacheStartTime > 0;
    }

    public void markCached() {
        cacheStartTime = System.currentTimeMillis();
    }

    public void show() {
        executor.show();
    }

    public String getTimeoutReason() {
        // An uncached ad can only time out while loading, and a cached one only by expiry. An
        // empty string means neither has happened.
        if (!isCached() && isLoadTimedOut()) {
            return "loading out time";
        }
        if (isCached() && isCacheExpired()) {
            return "cache out time";
        }
        return "";
    }


    /**
     * 加载是否超时（超过1分钟）
     */
    public boolean isLoadTimedOut() {
        // Minutes are floored and must be more than 1, so loading counts as timed out only from
        // 120 seconds on.
        return getKeepMinute(loadStartTime) > 1;
    }

    /**
     * loading状态持续了多少秒
     */
    public int getLoadSeconds() {
        return (int) ((System.currentTimeMillis() - loadStartTime) / 1000);
    }

    /**
     * 检查缓存是否已经过期
     */
    public boolean isCacheExpired() {
        // This uses the same floored minutes. With a limit of 30, a cache counts as expired from
        // 31 whole minutes, which is 1860 seconds.
        return getKeepMinute(cacheStartTime) > AdConfig.getInstance().cacheExpireMinutes;
    }
}
