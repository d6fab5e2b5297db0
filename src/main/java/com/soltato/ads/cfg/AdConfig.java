/*
 * Holds process-wide, mutable settings for the ad load strategies, reached through a lazily built
 * singleton. The fields are public and read without a lock, so callers and tests set them
 * directly.
 */
package com.soltato.ads.cfg;

/**
 * The settings of the load strategies, shared by the whole process.
 */
public class AdConfig {
    private static AdConfig instance;

    /**
     * "cache", "race" or "turns".
     */
    public String strategy = "cache";
    /**
     * "order" keeps a placement's ads in the order they were added; "count" puts the fewest shown
     * first.
     */
    public String priority = "order";
    public int maxCachedAds = 1;
    public int cacheExpireMinutes = 30;

    /**
     * Synchronized so that two first callers cannot each build their own instance.
     */
    public static synchronized AdConfig getInstance() {
        if (instance == null) {
            instance = new AdConfig();
        }
        return instance;
    }

    @Override
    public String toString() {
        return "strategy=" + strategy + " priority=" + priority + " maxCachedAds=" + maxCachedAds
                + " cacheExpireMinutes=" + cacheExpireMinutes;
    }
}
