/*
 * Key-value cache of downloaded JSON (rain maps, products) kept in its own preferences file.
 */
package app.display;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One instance per process holds the "CacheStore" preferences file. getInstance reads AppContext,
 * which DisplayInitializer must set first, or the lateinit read throws.
 */
public final class CacheStore {
    private static CacheStore instance;
    private final SharedPreferences preferences;

    private CacheStore(Context context) {
        preferences = context.getSharedPreferences("CacheStore", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads calling first at once cannot build two instances.
     */
    public static synchronized CacheStore getInstance() {
        if (instance == null) {
            instance = new CacheStore(AppContext.INSTANCE.get());
        }
        return instance;
    }

    public String getString(String key) {
        // Returns null for a key that was never stored.
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following
        // getString already sees the value.
        preferences.edit().putString(key, value).apply();
    }
}
