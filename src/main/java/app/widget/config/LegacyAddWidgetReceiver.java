/*
 * Same pin-completion flow as the add-widget receiver, but for WidgetConfigActivity2. On a
 * matching broadcast it takes the widget id from the intent, saves the location data under that id
 * when it is non-empty, calls saveWidgetSettings, shows a success toast and finishes the activity.
 */
package app.widget.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.channel.weather.forecast.R;

import settings.AppSettings;

public final class LegacyAddWidgetReceiver extends BroadcastReceiver {
    public final WidgetConfigActivity2 activity;

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (action == null)
            return;
        if (com.bumptech.glide.manager.b_2.h(intent.getAction(), "ACTION_APP_ADD_WIDGET")) {
            // A missing extra yields 0, which skips all the remaining steps.
            activity.widgetId = intent.getIntExtra("appWidgetId", 0);
            if (this.activity.widgetId != 0) {
                CharSequence charSequence = activity.locationData;
                boolean isEmpty;
                // isEmpty is true for a null or zero-length location, so only a real value
                // overwrites the stored per-widget location.
                if (charSequence != null && charSequence.length() != 0)
                    isEmpty = false;
                else
                    isEmpty = true;
                if (!isEmpty) {
                    AppSettings appSettings = AppSettings.INSTANCE;
                    AppSettings.setWlcValue(activity.widgetId, activity.locationData);
                }
                activity.saveWidgetSettings();
                Toast.makeText(activity, R.string.successfully, Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        }
    }

    public LegacyAddWidgetReceiver(WidgetConfigActivity2 activity) {
        super();
        this.activity = activity;
    }
}
