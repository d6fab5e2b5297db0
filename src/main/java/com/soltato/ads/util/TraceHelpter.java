/*
 * Logs the lifecycle of an ad load: each AdTrace carries a name and prefixes every event with it
 * before passing the line to Slog.
 */
package com.soltato.ads.util;

import android.content.Context;

import com.soltato.ads.cfg.AdKeysMgr;

/**
 * Traces the events of an ad load to the log.
 */
public class TraceHelpter {
    /**
     * "[platform]" is replaced by the network and type of the traced ad.
     */
    public static final String TRACE_AD_PLATFORM = "ad_trace_[platform]";

    public static class AdTrace {
        private final String name;

        public AdTrace(String name) {
            this.name = name;
        }

        private void report(String event) {
            Slog.i(name + " " + event);
        }

        public void reportRequest(Context context, AdKeysMgr.AdInfo adInfo) {
            // AdInfo's toString adds the placement, network, type and unit id, for example "name
            // request [p fb banner id]".
            report("request " + adInfo);
        }

        public void reportLoaded(Context context) {
            report("loaded");
        }

        public void reportFail(Context context, String reason) {
            report("fail " + reason);
        }

        public void reportShow(Context context) {
            report("show");
        }

        public void reportClick(Context context) {
            report("click");
        }

        public void reportClose(Context context) {
            report("close");
        }
    }
}
