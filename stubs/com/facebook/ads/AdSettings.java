// Stand-in for the Facebook Audience Network SDK's settings: it keeps the test devices it is given.
package com.facebook.ads;

import java.util.HashSet;

public class AdSettings {
    private static final HashSet<String> testDevices = new HashSet<>();

    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}
