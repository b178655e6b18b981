/*
 * Completes the pin flow of SetLocationWidgetConfigActivity when an ACTION_APP_ADD_WIDGET
 * broadcast arrives. It writes the new widget id straight into the activity, stores the activity's
 * location key for that id, updates the widget, shows a success toast and closes the activity.
 */
package app.widget.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.channel.weather.forecast.R;
import com.evbebex.weather.ui.widgetconfig.SetLocationWidgetConfigActivity;
import settings.AppSettings;

public final class WidgetAddReceiver extends BroadcastReceiver {
    public final SetLocationWidgetConfigActivity activity;

    public WidgetAddReceiver(SetLocationWidgetConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null && "ACTION_APP_ADD_WIDGET".equals(intent.getAction())) {
            activity.appWidgetId = intent.getIntExtra("appWidgetId", 0);
            // 0 is also the default for a missing extra, in which case nothing happens and the
            // activity stays open.
            if (activity.appWidgetId != 0) {
                CharSequence locationKey = activity.locationKey;
                // A null or empty key leaves the widget's stored location unchanged.
                if (locationKey != null && locationKey.length() != 0) {
                    AppSettings.setWidgetLocationKey(this.activity.appWidgetId, this.activity.locationKey);
                }

                this.activity.updateWidget();
                Toast.makeText(this.activity, R.string.successfully, Toast.LENGTH_SHORT).show();
                this.activity.finish();
            }
        }

    }
}
