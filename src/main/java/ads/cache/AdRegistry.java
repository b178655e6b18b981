/*
 * Static ads state: the app context, init and enable flags, a raw HashMap, and the shared token
 * cache.
 */
package ads.cache;

import android.content.Context;

import caching.ExpiringCache;

import java.util.HashMap;

public final class AdRegistry {

    public final static AdRegistry INSTANCE = new AdRegistry();

    public static Context appContext;

    public static String appId;

    public static Object options;

    public static boolean initialized;
    public static boolean adsEnabled;

    public static ExpiringCache<String> expiringCache;

    public static HashMap cache;

    static {
        // The same instance as AdConfig.tokenCache, so entries are shared between both classes.
        expiringCache = AdConfig.tokenCache;
        cache = new HashMap();
    }

}
