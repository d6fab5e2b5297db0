/*
 * Maps a network name plus an ad type to an AdExecutor subclass and builds executors from it by
 * reflection. The singleton is created lazily. The first getInstance call also runs every provider
 * group's registration, so lookups work only after that call. Each create call returns a new
 * instance from the no-argument constructor, or null when nothing usable is registered.
 */
package com.soltato.ads;

import com.soltato.ads.cfg.AdKeysMgr;
import com.soltato.ads.platform.AdExecutor;
import com.soltato.ads.platform.AdFallbackProviders;
import com.soltato.ads.platform.AdMobProviders;
import com.soltato.ads.platform.AppnextProviders;
import com.soltato.ads.platform.FacebookAds;
import com.soltato.ads.platform.SoltatoAds;

import java.util.HashMap;

public class AdProviderRegistry {
    private static AdProviderRegistry instance = null;

    public static AdProviderRegistry getInstance() {
        if (instance == null) {
            instance = new AdProviderRegistry();
            // The instance is assigned before the provider groups register because their register
            // methods call getInstance again. This order makes those calls get the same object
            // instead of starting the setup again.
            new AdFallbackProviders().register();
            new AdMobProviders().register();
            new FacebookAds().registerAll();
            new AppnextProviders().register();
            new SoltatoAds().registerAll();
        }
        return instance;
    }

    public HashMap<String, Class> registry = new HashMap<String, Class>();

    private String registryKey(String network, String type) {
        // Network A and type B give the key "A_B". Registering the same pair again replaces the
        // earlier class.
        return network + "_" + type;
    }

    public AdExecutor create(AdKeysMgr.AdInfo adKey) {
        return create(adKey.platform, adKey.type);
    }

    public AdExecutor create(String network, String type) {
        String key = registryKey(network, type);
        registry.containsKey(key);
        try {
            // When no class is registered, get returns null. The exception that follows is caught
            // like any instantiation failure, so the caller receives null.
            return (AdExecutor) registry.get(key).newInstance();
        } catch (Exception e) {
        }
        return null;
    }

    public void register(String network, String type, Class clz) {
        registry.put(registryKey(network, type), clz);
    }
}
