/*
 * Configuration screen of the hourly chart widget: background opacity and city.
 */
package com.evbebex.weather.ui.widgetconfig;

import com.channel.weather.forecast.R;

import app.widget.ChartAlphaSetting;
import app.widget.WidgetAlphaSetting;
import app.widget.config.WidgetConfigActivity2;

/**
 * Shares R.layout.widget_weather_list and the widget_bg preview with the daily screen; what sets
 * it apart is the ChartAlphaSetting it creates, bound to this activity, and setupContent adds
 * nothing.
 */
public class ImageBgChartConfigActivity extends WidgetConfigActivity2 {
    @Override
    public int getViewStubLayoutId() {
        return R.layout.widget_weather_list;
    }

    @Override
    public int getPreviewImageRes() {
        return R.drawable.widget_bg;
    }

    @Override
    public WidgetAlphaSetting createSettings() {
        return new ChartAlphaSetting(this);
    }

    @Override
    public void setupContent() {
    }
}
