/*
 * Configuration screen of the 4x1 classic widget: background opacity and city.
 */
package com.evbebex.weather.ui.widgetconfig;

import com.channel.weather.forecast.R;

import app.widget.Alpha41Setting;
import app.widget.WidgetAlphaSetting;
import app.widget.config.WidgetConfigActivity2;

/**
 * Same layout and preview image as the 2x1 screen; only the opacity setting differs, an
 * Alpha41Setting bound to this activity, and setupContent adds nothing.
 */
public class ClassicWidget41ConfigActivity extends WidgetConfigActivity2 {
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
        return new Alpha41Setting(this);
    }

    @Override
    public void setupContent() {
    }
}
