/*
 * Keeps a registry of ad placements. Each placement name maps to an AdGroupInfo that holds its
 * AdInfo entries and how many ads one load shows. Callers fetch or lazily create a group, add
 * entries to its ads list, and later ask for a copy in priority order. Show counts, raised through
 * updateShowCount, drive the "count" ordering. Every method of the singleton is synchronized on
 * it.
 */
package com.soltato.ads.cfg;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Holds each placement's ads, as the library's caller hands them in, and the names of the
 * networks and ad types.
 */
public class AdKeysMgr {
    public static final String AD_ADX = "adx";
    public static final String AD_ADMOB = "admob";
    public static final String AD_FACEBOOK = "fb";
    public static final String AD_APPNEXT = "appnext";
    public static final String AD_SOLTATO = "soltato";

    public static final String TYPE_BANNER = "banner";
    /**
     * Interstitial.
     */
    public static final String TYPE_CP = "cp";
    public static final String TYPE_NATIVE = "native";
    public static final String TYPE_REWARD = "reward";

    private static AdKeysMgr instance;

    private final HashMap<String, AdGroupInfo> groups = new HashMap<>();

    public static synchronized AdKeysMgr instance() {
        if (instance == null) {
            instance = new AdKeysMgr();
        }
        return instance;
    }

    /**
     * Made on the first call for a placement.
     */
    public synchronized AdGroupInfo getAdGroupInfo(String posdes) {
        // Never returns null: a placement seen for the first time gets an empty group with floor
        // 1, stored so later calls return the same object.
        AdGroupInfo group = groups.get(posdes);
        if (group == null) {
            group = new AdGroupInfo();
            groups.put(posdes, group);
        }
        return group;
    }

    /**
     * A new list each call. "count" puts the fewest shown first, ties kept in the order the ads
     * were added; any other priority keeps that order.
     */
    public synchronized ArrayList<AdInfo> getAdInfoListPriority(String posdes, String priority) {
        AdGroupInfo group = groups.get(posdes);
        // Copies the list so that sorting never reorders the group's own ads. An unknown placement
        // gives an empty list and, unlike getAdGroupInfo, is not registered.
        ArrayList<AdInfo> list = group == null ? new ArrayList<AdInfo>() : new ArrayList<>(group.ads);
        if ("count".equals(priority)) {
            // Collections.sort is stable, so equal counts keep insertion order: with counts a=1,
            // b=0 and c=0 the result is b, c, a.
            Collections.sort(list, new Comparator<AdInfo>() {
                @Override
                public int compare(AdInfo a, AdInfo b) {
                    return a.showCount - b.showCount;
                }
            });
        }
        return list;
    }

    public synchronized void updateShowCount(AdInfo adInfo) {
        // Synchronized on the manager so that concurrent increments are not lost. showCount is
        // private, so this is the only place the shown code raises it.
        adInfo.showCount++;
    }

    public static class AdGroupInfo {
        /**
         * How many ads one load shows.
         */
        public int floor = 1;
        public ArrayList<AdInfo> ads = new ArrayList<>();
    }

    /**
     * One ad of a placement, named by network, type and unit id. The unit id is fixed at
     * construction, while the other fields stay public and writable.
     */
    public static class AdInfo {
        public String posdes;
        public String platform;
        public String type;
        public String tag;
        /**
         * The unit id used where the ad has none.
         */
        public String defaultKey;
        public boolean reload = true;
        private final String unitId;
        private int showCount;

        public AdInfo(String posdes, String platform, String type, String unitId) {
            this.posdes = posdes;
            this.platform = platform;
            this.type = type;
            this.unitId = unitId;
        }

        public String getUnitId() {
            return unitId;
        }

        public String getKey() {
            // A null or empty unit id falls back to defaultKey, which may itself be null: unitId
            // "" with defaultKey "k" gives "k".
            return TextUtils.isEmpty(unitId) ? defaultKey : unitId;
        }

        /**
         * Compares network, type and unit id only; posdes, tag and defaultKey are ignored, so the
         * same unit in two placements matches. TextUtils.equals counts two nulls as equal.
         */
        public boolean matches(AdInfo other) {
            return TextUtils.equals(platform, other.platform) && TextUtils.equals(type, other.type)
                    && TextUtils.equals(unitId, other.unitId);
        }

        public boolean isReloadDisabled() {
            return !reload;
        }

        @Override
        public String toString() {
            return "[" + posdes + " " + platform + " " + type + " " + unitId + "]";
        }
    }
}
