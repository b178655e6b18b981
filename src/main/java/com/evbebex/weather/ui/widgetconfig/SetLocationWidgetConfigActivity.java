/*
 * Configuration screen of the widgets that only choose a city: the pick is stored for the widget
 * and the widget is redrawn.
 */
package com.evbebex.weather.ui.widgetconfig;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import app.widget.config.HiltSetLocationActivity;
import app.widget.config.WidgetAddReceiver;
import app.widget2.ErrorLogger;
import settings.AppSettings;

/**
 * Both flows end in CityPicker. A plain configuration stores the picked key for appWidgetId and
 * finishes with RESULT_OK. A pin request from the gallery instead asks the launcher to pin
 * componentName and stays open.
 */
public class SetLocationWidgetConfigActivity extends HiltSetLocationActivity {
    // This screen has no delegated properties (read by app.weather.callbacks.CallbackDispatcher)
    public static final kotlin.reflect.KProperty<Object>[] delegatedProperties = new kotlin.reflect.KProperty[0];
    /**
     * 0 when the intent carries no id; updateWidget then does nothing.
     */
    public int appWidgetId;
    public String locationKey;
    public ComponentName componentName;
    public WidgetAddReceiver receiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        appWidgetId = intent != null ? intent.getIntExtra("appWidgetId", 0) : 0;
        // The cancelled result is set first, so leaving before a pick reports RESULT_CANCELED with
        // the widget id.
        setResult(RESULT_CANCELED, new Intent().putExtra("appWidgetId", appWidgetId));
        // From the widget gallery: the widget to pin; the launcher reports its id to WidgetAddReceiver.
        if (intent != null && "ACTION_CONFIG_PIN".equals(intent.getAction())) {
            componentName = intent.getParcelableExtra("data");
            receiver = new WidgetAddReceiver(this);
            // Not exported, so broadcasts from other apps are not delivered; onDestroy unregisters
            // it.
            ContextCompat.registerReceiver(this, receiver, new IntentFilter("ACTION_APP_ADD_WIDGET"), ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        CityPicker.show(this, key -> {
            locationKey = key;
            if (componentName != null) {
                // The callback PendingIntent is mutable so the launcher can add the new widget's
                // id to the broadcast, and setPackage keeps it inside this app.
                getSystemService(AppWidgetManager.class).requestPinAppWidget(componentName, null, PendingIntent.getBroadcast(this, 0,
                        new Intent("ACTION_APP_ADD_WIDGET").setPackage(getPackageName()), PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                // The key stays only in locationKey; nothing is stored for a widget id here.
                return;
            }
            AppSettings.setWidgetLocationKey(appWidgetId, key);
            updateWidget();
            setResult(RESULT_OK, new Intent().putExtra("appWidgetId", appWidgetId));
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // receiver is set only in the pin flow, so plain configurations have nothing to
        // unregister.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    public void updateWidget() {
        if (appWidgetId != 0) {
            ErrorLogger.INSTANCE.updateWidget(appWidgetId);
            ErrorLogger.INSTANCE.refreshWidgets(this);
        }
    }
}
