package config;

import android.content.Context;

/* Holds the application context and the app's config entry. */
public class ConfigHolder {
    public static class ConfigEntry {
    }

    public final Context context;
    public final ConfigEntry entry;

    public ConfigHolder(Context context, ConfigEntry entry) {
        this.context = context;
        this.entry = entry;
    }
}
