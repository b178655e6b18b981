/*
 * Hourly widget: current conditions and the next five hours. Redrawn through Companion.updateWidget with the weather of its city.
 */
package com.evbebex.weather.ui.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.channel.weather.forecast.R;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;

import java.util.List;

import app.widget.ChartAlphaSetting;

public class HourlyChartWidget extends AppWidgetProvider {
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            Companion.updateWidget(context, appWidgetId, null, null, null, null, false, 60);
        }
        WidgetDrawer.onUpdate(appWidgetIds);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        WidgetDrawer.onDeleted(appWidgetIds);
    }

    public static final class Companion {
        // mask and refreshing are kept for the callers' form; missing data falls back to the last published weather.
        public static void updateWidget(Context context, int appWidgetId, CurrentConditionBean current, List<HourlyForecastBean> hourly,
                DailyForecastsBean daily, LocationBean location, boolean refreshing, int mask) {
            WidgetDrawer.draw(context, appWidgetId, R.layout.widget_weather_list, new ChartAlphaSetting(context), WidgetDrawer.ROWS_HOURS,
                    current, hourly, daily, location);
        }
    }
}
