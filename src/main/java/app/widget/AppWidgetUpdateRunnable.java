/*
 * Runnable that refreshes one app widget chosen by kind: 0 updates an AppolloWidget, 1 a
 * ClockSenseWidget, and any other value a WeatherDailyWidget. Each branch goes through the widget
 * class's Companion.updateWidget with the stored context and appWidgetId. Constructing it does
 * nothing; the update happens only when run() executes. DelayedWidgetUpdateRunnable posts it with
 * kind 2 to reach the daily widget.
 */
package app.widget;

import android.content.Context;

import com.evbebex.weather.ui.appwidget.AppolloWidget;
import com.evbebex.weather.ui.appwidget.ClockSenseWidget;
import com.evbebex.weather.ui.appwidget.WeatherDailyWidget;

public final class AppWidgetUpdateRunnable implements Runnable {
    public final int kind;
    public final Context context;
    public final int appWidgetId;

    public AppWidgetUpdateRunnable(Context context, int appWidgetId, int kind) {
        this.kind = kind;
        this.context = context;
        this.appWidgetId = appWidgetId;
    }

    @Override
    public final void run() {
        // Any kind other than 0 or 1, such as the 2 used by the delayed daily update, falls to the
        // default branch.
        switch (kind) {
            case 0: {
                Context context = this.context;
                int appWidgetId = this.appWidgetId;
                AppolloWidget.Companion companion = AppolloWidget.Companion;
                com.bumptech.glide.manager.b_2.n(context, "$context");
                AppolloWidget.Companion companion2 = AppolloWidget.Companion;
                // Only the context and widget id vary; the remaining arguments are the same fixed
                // values in every branch.
                AppolloWidget.Companion.updateWidget(context, appWidgetId, null, null, null, false, 28);
                return;
            }
            case 1: {
                Context context = this.context;
                int appWidgetId = this.appWidgetId;
                ClockSenseWidget.Companion companion = ClockSenseWidget.Companion;
                com.bumptech.glide.manager.b_2.n(context, "$context");
                ClockSenseWidget.Companion companion2 = ClockSenseWidget.Companion;
                ClockSenseWidget.Companion.updateWidget(context, appWidgetId, null, null, null, false, 28);
                return;
            }
            default: {
                Context context = this.context;
                int appWidgetId = this.appWidgetId;
                WeatherDailyWidget.Companion companion = WeatherDailyWidget.Companion;
                com.bumptech.glide.manager.b_2.n(context, "$context");
                WeatherDailyWidget.Companion companion2 = WeatherDailyWidget.Companion;
                WeatherDailyWidget.Companion.updateWidget(context, appWidgetId, null, null, null, false, 28);
                return;
            }
        }
    }
}
