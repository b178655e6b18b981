package com.evbebex.weather.model;

/*
 * A widget of the styles screen's gallery: its id, the address of its preview image, its
 * AppWidgetProvider class and the activity that configures it (null when it needs none).
 */
public final class WidgetItem {
    private final int id;
    private final String preview;
    private final Class<?> clazz;
    private final Class<?> configActivity;

    public WidgetItem(int id, String preview, Class<?> clazz, Class<?> configActivity) {
        this.id = id;
        this.preview = preview;
        this.clazz = clazz;
        this.configActivity = configActivity;
    }

    public int getId() {
        return id;
    }

    public String getPreview() {
        return preview;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    public Class<?> getConfigActivity() {
        return configActivity;
    }
}
