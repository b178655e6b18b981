/*
 * Configuration screen of the widgets that only choose a city: the pick is stored for the widget
 * and the widget is redrawn.
 */
package com.evbebex.weather.ui.widgetconfig;

import android.content.Intent;
import android.os.Bundle;

import app.widget.config.HiltSetLocationActivity;
import app.widget2.ErrorLogger;
import settings.AppSettings;

public class SetLocationWidgetConfigActivity extends HiltSetLocationActivity {
    // This screen has no delegated properties (read by app.weather.callbacks.CallbackDispatcher)
    public static final kotlin.reflect.KProperty<Object>[] delegatedProperties = new kotlin.reflect.KProperty[0];
    public int appWidgetId;
    public String locationKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        appWidgetId = intent != null ? intent.getIntExtra("appWidgetId", 0) : 0;
        setResult(RESULT_CANCELED, new Intent().putExtra("appWidgetId", appWidgetId));
        CityPicker.show(this, key -> {
            locationKey = key;
            AppSettings.setWidgetLocationKey(appWidgetId, key);
            updateWidget();
            setResult(RESULT_OK, new Intent().putExtra("appWidgetId", appWidgetId));
            finish();
        });
    }

    public void updateWidget() {
        if (appWidgetId != 0) {
            ErrorLogger.INSTANCE.updateWidget(appWidgetId);
            ErrorLogger.INSTANCE.refreshWidgets(this);
        }
    }
}
