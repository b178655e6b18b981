/*
 * Configuration screen of the 2x1 classic widget: background opacity and city.
 */
package com.evbebex.weather.ui.widgetconfig;

import com.channel.weather.forecast.R;

import app.widget.Alpha21Setting;
import app.widget.WidgetAlphaSetting;
import app.widget.config.WidgetConfigActivity2;

/**
 * Supplies WidgetConfigActivity2 with the 2x1 pieces: R.layout.widget_weather_small as view-stub
 * layout, R.drawable.widget_bg as preview image, and an Alpha21Setting bound to this activity;
 * setupContent adds nothing.
 */
public class ClassicWidget21ConfigActivity extends WidgetConfigActivity2 {
    @Override
    public int getViewStubLayoutId() {
        return R.layout.widget_weather_small;
    }

    @Override
    public int getPreviewImageRes() {
        return R.drawable.widget_bg;
    }

    @Override
    public WidgetAlphaSetting createSettings() {
        return new Alpha21Setting(this);
    }

    @Override
    public void setupContent() {
    }
}
