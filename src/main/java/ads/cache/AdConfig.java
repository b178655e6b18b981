/*
 * Holds a context and debug flag copied from a Builder, plus one static ExpiringCache of strings
 * with a ten-minute lifetime that AdRegistry also uses.
 */
package ads.cache;

import android.content.Context;

import caching.ExpiringCache;

import java.util.concurrent.TimeUnit;

public final class AdConfig {

    public static final class Companion {
    }

    public static final Companion companion = new Companion();

    public final Context context;

    public final boolean debugMode;

    public final String appId;

    public final boolean adFree;

    public static Object options;

    /**
     * Values are copied once at construction, so later changes to the Builder do not reach this
     * config.
     */
    public AdConfig(Builder b) {
        this.context = b.context;
        this.debugMode = b.debugMode;
        this.appId = b.appId;
        this.adFree = b.adFree;
    }

    /**
     * Shared cache created with a lifetime of 10 minutes.
     */
    public static final ExpiringCache<String> tokenCache = new ExpiringCache<>(60L * 10, TimeUnit.SECONDS);

    public static final class Builder {

        public Context context;

        public boolean debugMode;

        public String key;

        public String appId;

        public boolean adFree;
    }

}
