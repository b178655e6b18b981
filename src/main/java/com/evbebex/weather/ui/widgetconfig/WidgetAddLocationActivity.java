/*
 * Picks the city of a widget for its configuration screen, which reads it back as "data".
 */
package com.evbebex.weather.ui.widgetconfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.weather.RemoteUpdateRepository;
import app.widget.config.HiltAddLocationActivity;
import settings.AppSettings;

public class WidgetAddLocationActivity extends HiltAddLocationActivity {
    /**
     * Lets callers write WidgetAddLocationActivity.Companion.start(activity, id).
     */
    public static final Companion Companion = new Companion();
    // Where the city list is saved back (app.weather.callbacks.CallbackRouter)
    public RemoteUpdateRepository locationRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same activity-scoped WidgetCityViewModel that CityPicker.show fetches, so this field
        // and the picker's query use one repository.
        locationRepository = new ViewModelProvider(this).get(WidgetCityViewModel.class).repository;
        int appWidgetId = getIntent().getIntExtra("appWidgetId", 0);
        CityPicker.show(this, key -> {
            // A widget id of 0 (none passed) skips storing. The key, "-1" for the follow-location
            // row, is returned under "data" either way.
            if (appWidgetId != 0) {
                AppSettings.setWidgetLocationKey(appWidgetId, key);
            }
            setResult(RESULT_OK, new Intent().putExtra("data", key));
            finish();
        });
    }

    public static final class Companion {
        public void start(Activity activity, int appWidgetId) {
            // Request code 2 is what the caller's onActivityResult receives with the result.
            activity.startActivityForResult(new Intent(activity, WidgetAddLocationActivity.class)
                    .putExtra("appWidgetId", appWidgetId), 2);
        }
    }
}
