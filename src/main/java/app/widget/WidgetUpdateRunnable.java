/*
 * Runnable that updates one app widget chosen by kind: 0 a CWeatherWidget21, 1 an
 * HourlyChartWidget, and any other value a WeatherTransparentDailyWidget. Each branch goes through
 * the widget class's Companion.updateWidget with the stored context and appWidgetId. The work
 * happens only when run() executes, so the context captured at construction is the one used at
 * that later time.
 */
package app.widget;

import android.content.Context;

import com.evbebex.weather.ui.appwidget.CWeatherWidget21;
import com.evbebex.weather.ui.appwidget.HourlyChartWidget;
import com.evbebex.weather.ui.appwidget.WeatherTransparentDailyWidget;

public final class WidgetUpdateRunnable implements Runnable {
    public final int kind;
    public final Context context;
    public final int appWidgetId;

    public WidgetUpdateRunnable(Context context, int appWidgetId, int kind) {
        this.kind = kind;
        this.context = context;
        this.appWidgetId = appWidgetId;
    }

    @Override
    public final void run() {
        // Only 0 and 1 are matched explicitly, so every other kind, negative values included,
        // updates the transparent daily widget.
        switch (kind) {
            case 0: {
                Context context = this.context;
                int appWidgetId = this.appWidgetId;
                CWeatherWidget21.Companion companion = CWeatherWidget21.Companion;
                com.bumptech.glide.manager.b_2.n(context, "$context");
                CWeatherWidget21.Companion companion2 = CWeatherWidget21.Companion;
                CWeatherWidget21.Companion.updateWidget(context, appWidgetId, null, null, null, false, 28);
                return;
            }
            case 1: {
                Context context = this.context;
                int appWidgetId = this.appWidgetId;
                HourlyChartWidget.Companion companion = HourlyChartWidget.Companion;
                com.bumptech.glide.manager.b_2.n(context, "$context");
                HourlyChartWidget.Companion companion2 = HourlyChartWidget.Companion;
                // The hourly chart update takes one more null argument and a different trailing
                // value than the other two branches.
                HourlyChartWidget.Companion.updateWidget(context, appWidgetId, null, null, null, null, false, 60);
                return;
            }
            default: {
                Context context = this.context;
                int appWidgetId = this.appWidgetId;
                WeatherTransparentDailyWidget.Companion companion = WeatherTransparentDailyWidget.Companion;
                com.bumptech.glide.manager.b_2.n(context, "$context");
                WeatherTransparentDailyWidget.Companion companion2 = WeatherTransparentDailyWidget.Companion;
                WeatherTransparentDailyWidget.Companion.updateWidget(context, appWidgetId, null, null, null, false, 28);
                return;
            }
        }
    }
}
