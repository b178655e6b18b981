package app.api;

import android.content.Context;

/*
 * Base URL of the weather, AQI and IP-location servers, read from the "server_settings" preferences
 * (key "base_url"); by default the stub server on this machine.
 */
public final class ApiEndpoints {
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8765/";
    public static final String PREFS = "server_settings";
    public static final String KEY_BASE_URL = "base_url";

    private static volatile String current = DEFAULT_BASE_URL;

    private ApiEndpoints() {
    }

    public static String baseUrl(Context context) {
        current = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_BASE_URL, DEFAULT_BASE_URL);
        return current;
    }

    // The last URL read from the preferences, for clients built without a context
    public static String baseUrl() {
        return current;
    }
}
