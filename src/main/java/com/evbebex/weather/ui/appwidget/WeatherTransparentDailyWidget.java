/*
 * Daily widget on a see-through background: current conditions and five days. Redrawn through Companion.updateWidget with the weather of its city.
 */
package com.evbebex.weather.ui.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.channel.weather.forecast.R;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.locations.LocationBean;

public class WeatherTransparentDailyWidget extends AppWidgetProvider {
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            Companion.updateWidget(context, appWidgetId, null, null, null, false, 28);
        }
        WidgetDrawer.onUpdate(appWidgetIds);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        WidgetDrawer.onDeleted(appWidgetIds);
    }

    public static final class Companion {
        // mask and refreshing are kept for the callers' form; missing data falls back to the last published weather.
        public static void updateWidget(Context context, int appWidgetId, CurrentConditionBean current, DailyForecastsBean daily,
                LocationBean location, boolean refreshing, int mask) {
            // no opacity setting (its config screen picks only the city): the background stays see-through
            WidgetDrawer.draw(context, appWidgetId, R.layout.widget_weather_list, null, WidgetDrawer.ROWS_DAYS,
                    current, null, daily, location);
        }
    }
}
