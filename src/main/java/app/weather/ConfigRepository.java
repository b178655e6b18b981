package app.weather;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/*
 * Values of the remote configuration the data layer reads: the weather API key sent with each request.
 */
public final class ConfigRepository {
    public static final String KEY_API_KEY = "api_key";

    private final FirebaseRemoteConfig remoteConfig;

    public ConfigRepository(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    public FirebaseRemoteConfig getConfig() {
        return remoteConfig;
    }

    public void fetch() {
        remoteConfig.fetchAndActivate();
    }

    public String getApiKey() {
        return remoteConfig.getString(KEY_API_KEY);
    }
}
