/*
 * Broadcast receiver that finishes a pinned-widget request for the config activity it was built
 * with. On a matching broadcast it reads the new widget id into the activity, stores the chosen
 * location under that id when one is set, saves the widget, shows a success toast and closes the
 * activity. It writes straight into the activity's fields, so it is tied to that one activity
 * instance.
 */
package app.widget.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.channel.weather.forecast.R;

import settings.AppSettings;

public final class AddWidgetReceiver extends BroadcastReceiver {
    public final WidgetConfigActivity activity;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Intents without an action are ignored, and checking the intent for null first keeps a
        // null intent from throwing.
        if ((intent == null ? null : intent.getAction()) == null) {
            return;
        }
        if (com.bumptech.glide.manager.b_2.h(intent.getAction(), "ACTION_APP_ADD_WIDGET")) {
            WidgetConfigActivity widgetConfigActivity = this.activity;
            String str = "appWidgetId";
            // A missing extra gives 0, which skips everything below and leaves the activity open.
            widgetConfigActivity.appWidgetId = intent.getIntExtra(str, 0);
            if (this.activity.appWidgetId != 0) {
                CharSequence charSequence = this.activity.location;
                // i ends as 1 for a null or empty location and 0 otherwise; for example, a
                // location of "" gives i = 1, so the per-widget location write is skipped.
                int i = 1;
                if (!(charSequence == null || charSequence.length() == 0)) {
                    i = 0;
                }
                if (i == 0) {
                    AppSettings appSettings = AppSettings.INSTANCE;
                    WidgetConfigActivity widgetConfigActivity2 = this.activity;
                    AppSettings.setWlcValue(widgetConfigActivity2.appWidgetId, widgetConfigActivity2.location);
                }
                this.activity.saveWidget();
                Toast.makeText(this.activity, R.string.successfully, Toast.LENGTH_SHORT).show();
                this.activity.finish();
            }
        }
    }

    public AddWidgetReceiver(WidgetConfigActivity activity) {
        super();
        this.activity = activity;
    }
}
