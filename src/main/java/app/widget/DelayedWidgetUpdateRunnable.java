/*
 * Runnable for one widget id whose kind picks the path. Kind 0 updates a CWeatherWidget42 at once.
 * Any other kind updates nothing itself; it schedules an AppWidgetUpdateRunnable of kind 2, which
 * updates the WeatherDailyWidget 2000 ms later through MainThreadPoster.
 */
package app.widget;

import android.content.Context;

import com.evbebex.weather.ui.appwidget.CWeatherWidget42;
import com.evbebex.weather.ui.appwidget.WeatherDailyWidget;

import helpers.MainThreadPoster;

public final class DelayedWidgetUpdateRunnable implements Runnable {
    public final int kind;
    public final Context context;
    public final int appWidgetId;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Context context = this.context;
                int appWidgetId = this.appWidgetId;
                CWeatherWidget42.Companion companion = CWeatherWidget42.Companion;
                com.bumptech.glide.manager.b_2.n(context, "$context");
                CWeatherWidget42.Companion companion2 = CWeatherWidget42.Companion;
                // CWeatherWidget42's updateWidget takes a shorter argument list than the other
                // widgets' update calls.
                CWeatherWidget42.Companion.updateWidget(context, appWidgetId, null, null, false, 12);
                return;
            }
            // Kind 2 is what routes the delayed runnable to its daily-widget branch; the same
            // context and widget id are captured now and used when it fires.
            default: {
                Context context = this.context;
                int appWidgetId = this.appWidgetId;
                WeatherDailyWidget.Companion companion = WeatherDailyWidget.Companion;
                com.bumptech.glide.manager.b_2.n(context, "$context");
                // Update the daily widget after a short delay
                MainThreadPoster.postDelayed(new AppWidgetUpdateRunnable(context, appWidgetId, 2), 2000L);
                return;
            }
        }
    }

    public DelayedWidgetUpdateRunnable(Context context, int appWidgetId, int kind) {
        this.kind = kind;
        this.context = context;
        this.appWidgetId = appWidgetId;
    }
}
