/*
 * Base class for one ad placement. It holds the ad key, the caller's callback, the target
 * container and an application context, and turns SDK events into trace reports plus callback
 * calls. Subclasses call super.load first, then requestAd, then start their SDK request, and call
 * the notify methods from the SDK listeners. setAdKey must run before load, because loading,
 * logging and tracing all read the key.
 */
package com.soltato.ads.platform;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.soltato.ads.AdCallbacks;
import com.soltato.ads.OnAdCallback;
import com.soltato.ads.cfg.AdKeysMgr;
import com.soltato.ads.util.Slog;
import com.soltato.ads.util.TraceHelpter;

import java.util.HashSet;

public abstract class AdExecutor {
    private AdKeysMgr.AdInfo adKey;

    private TraceHelpter.AdTrace trace = null;

    public AdKeysMgr.AdInfo getAdKey() {
        return adKey;
    }

    /**
     * Platforms whose SDK has already been initialized
     */
    private static HashSet<String> loadedPlatforms = new HashSet<>();

    public AdExecutor() {

    }

    protected OnAdCallback callback;
    protected ViewGroup container;

    /**
     * A null callback is replaced by the empty one, so the notify methods can call it without
     * checks. A platform name joins the shared set only when initPlatform returns true, so a false
     * result makes the next load try again.
     */
    public void load(Context context, ViewGroup container, OnAdCallback callback) {
        this.callback = callback;
        if (this.callback == null) {
            this.callback = AdCallbacks.emptyCallback();
        }
        // Only the application context is kept, but initPlatform receives the context that was
        // passed in.
        this.context = context.getApplicationContext();
        this.container = container;
        if (loadedPlatforms.contains(this.getAdKey().platform)) {
            return;
        }
        if (initPlatform(context)) {
            loadedPlatforms.add(this.getAdKey().platform);
        }
    }

    protected void addToContainer(View view) {
        if (container != null) {
            // A View can have only one parent, so it is detached from any earlier container first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
        }
    }


    public void setAdKey(AdKeysMgr.AdInfo adKey) {
        this.adKey = adKey;
    }

    protected boolean initPlatform(Context context) {
        return false;
    }

    public void show() {

    }


    protected void notifyFailed(String reason) {
        // The callback gets the key's text on a new line followed by the reason, while the trace
        // gets only the reason.
        String idKey = adKey != null ? "\n" + adKey.toString() : "";
        getTrace().reportFail(context, "" + reason);
        callback.onAdFailedToLoad(idKey + reason);
    }

    protected Context context;

    public void logEvent(String key, String e) {
        Slog.i("AdExecutor " + this.getClass().getSimpleName() + ":" + key + " " + e + " id=" + adKey.toString());
    }

    protected void requestAd(String key) {
        adKey.defaultKey = key;
        getTrace().reportRequest(context, adKey);
        logEvent(adKey.toString(), getAdKey().getKey());
    }

    protected void notifyClosed() {
        getTrace().reportClose(context);
        callback.onAdClosed();
    }

    protected void notifyLoaded() {
        getTrace().reportLoaded(context);
        callback.onAdLoaded();
    }

    protected void notifyClick() {
        getTrace().reportClick(context);
        callback.onAdClick();
    }

    protected void notifyShown() {
        getTrace().reportShow(context);
        callback.onAdShow();
    }

    protected void notifyShownOnStart() {
        getTrace().reportShow(context);
        callback.onAdShow();
    }

    protected void notifyShownOnComplete() {
        getTrace().reportShow(context);
        callback.onAdShow();
    }

    protected TraceHelpter.AdTrace getTrace() {
        if (trace == null) {
            // The trace is built on first use, with "[platform]" replaced by the platform plus
            // "_type". For example, platform P and type T give "P_T".
            String type = adKey != null ? "_" + adKey.type : "no_ad_type";
            trace = new TraceHelpter.AdTrace(TraceHelpter.TRACE_AD_PLATFORM.replace("[platform]", adKey.platform + type));
        }
        return trace;
    }
}
