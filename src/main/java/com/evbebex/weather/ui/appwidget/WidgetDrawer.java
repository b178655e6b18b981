/*
 * Fills a weather widget's RemoteViews (city, temperature, icon, description, today's high/low,
 * five days or five hours) and its background opacity, and hands it to the AppWidgetManager.
 * Widgets that follow the selected city fall back to the last published weather when no data is
 * given; widgets of their own city are not redrawn without it.
 */
package com.evbebex.weather.ui.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.channel.weather.forecast.R;
import com.evbebex.weather.model.Resource;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.di.WeatherState;
import app.util.WeatherIconMapper;
import app.widget.WidgetAlphaSetting;
import app.widget2.ErrorLogger;
import settings.AppSettings;

/**
 * Static helper only; the private constructor below keeps it from being instantiated.
 */
final class WidgetDrawer {
    /**
     * Picks which list fills the five row views: none, days or hours.
     */
    static final int ROWS_NONE = 0;
    static final int ROWS_DAYS = 1;
    static final int ROWS_HOURS = 2;
    /**
     * Five row views cap the rows at five, even when more days or hours are given.
     */
    private static final int[] ROW_IDS = {R.id.tv_widget_row_0, R.id.tv_widget_row_1, R.id.tv_widget_row_2,
            R.id.tv_widget_row_3, R.id.tv_widget_row_4};

    private WidgetDrawer() {
    }

    static void draw(Context context, int appWidgetId, int layoutId, WidgetAlphaSetting alphaSetting, int rows,
            CurrentConditionBean current, List<HourlyForecastBean> hourly, DailyForecastsBean daily,
            LocationBean location) {
        // A missing key or "-1" means the widget follows the selected city.
        String key = AppSettings.getWidgetLocationKey(appWidgetId);
        if (key == null || "-1".equals(key)) {
            // Each null argument is filled on its own, so data passed by a caller is kept and only
            // the gaps come from WeatherState.
            if (current == null) {
                current = dataOf(WeatherState.currentConditionData.getValue());
            }
            if (daily == null) {
                daily = dataOf(WeatherState.dailyForecastData.getValue());
            }
            if (hourly == null) {
                hourly = dataOf(WeatherState.hourlyForecastData.getValue());
            }
            if (location == null) {
                location = WeatherState.selectedLocationData.getValue();
            }
        } else if (location == null) {
            return; // a widget of its own city keeps what it shows until its city's weather is given
        }
        // A temperature unit of 0 means Celsius; any other value shows Fahrenheit.
        boolean celsius = AppSettings.getTempUnit() == 0;
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
        // The opacity is scaled to 0–255, so an alpha of 0.5 becomes round(127.5) = 128; with no
        // setting the value is 0 and the background image is fully transparent.
        views.setInt(R.id.iv_widget_bg, "setImageAlpha", alphaSetting == null ? 0 : Math.round(alphaSetting.getAlpha(appWidgetId) * 255));
        // Each draw starts from a fresh RemoteViews, so any view not set here shows its layout
        // default, as the icon and description do when current is null.
        views.setTextViewText(R.id.tv_widget_city, location != null ? location.getLocationName() : "--");
        if (current != null) {
            // The temperature is rounded, so 21.6 shows as "22°".
            views.setTextViewText(R.id.tv_widget_temp, Math.round(celsius ? current.getTempC() : current.getTempF()) + "\u00b0");
            views.setImageViewResource(R.id.iv_widget_icon,
                    WeatherIconMapper.INSTANCE.getFlatIcon(current.getIconId(), current.isDayTime()));
            views.setTextViewText(R.id.tv_widget_desc, current.getWeatherDesc());
        } else {
            views.setTextViewText(R.id.tv_widget_temp, "--\u00b0");
        }
        List<DailyForecastItemBean> days = daily != null ? daily.getDailyForecasts() : null;
        if (days != null && !days.isEmpty()) {
            // The first entry is taken as today; with an empty or missing list the high/low view
            // is left unset.
            DailyForecastItemBean today = days.get(0);
            views.setTextViewText(R.id.tv_widget_high_low, celsius ? today.getTempMaxC() + "\u00b0/" + today.getTempMinC() + "\u00b0"
                    : today.getTempMaxF() + "\u00b0/" + today.getTempMinF() + "\u00b0");
        }
        // days and hours are named in the city's own time zone, as the notification and home name them
        TimeZone zone = location != null && location.getTimeZone() != null ? location.getTimeZone().getTimeZone() : TimeZone.getDefault();
        // A row mode whose list is null draws no rows; for example, ROWS_HOURS with a null hourly
        // list fills nothing.
        if (rows == ROWS_DAYS && days != null) {
            SimpleDateFormat format = new SimpleDateFormat("EEE", Locale.getDefault());
            format.setTimeZone(zone);
            // Stops at whichever is shorter, five rows or the list; with three days, rows 0–2 are
            // filled and rows 3–4 keep their layout text.
            for (int i = 0; i < ROW_IDS.length && i < days.size(); i++) {
                DailyForecastItemBean day = days.get(i);
                // Daily highs and lows are shown unrounded, for example "Mon  25°/14°".
                views.setTextViewText(ROW_IDS[i], format.format(new Date(day.getEpochDateMillis())) + "  "
                        + (celsius ? day.getTempMaxC() + "\u00b0/" + day.getTempMinC() : day.getTempMaxF() + "\u00b0/" + day.getTempMinF()) + "\u00b0");
            }
        } else if (rows == ROWS_HOURS && hourly != null) {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
            format.setTimeZone(zone);
            for (int i = 0; i < ROW_IDS.length && i < hourly.size(); i++) {
                HourlyForecastBean hour = hourly.get(i);
                // Hourly temperatures are rounded, for example "14:00  22°".
                views.setTextViewText(ROW_IDS[i], format.format(new Date(hour.getEpochDateMillies())) + "  "
                        + Math.round(celsius ? hour.getTempC() : hour.getTempF()) + "\u00b0");
            }
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launch intent the widget gets no click action.
        if (launch != null) {
            // Using the widget ID as the request code gives each widget its own PendingIntent
            // instead of one that all widgets share and overwrite.
            views.setOnClickPendingIntent(R.id.widget_root,
                    PendingIntent.getActivity(context, appWidgetId, launch, ErrorLogger.pendingIntentFlags()));
        }
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views);
    }

    private static <T> T dataOf(Resource<T> resource) {
        // A null resource gives null, and the caller then treats the data as missing.
        return resource != null ? resource.getData() : null;
    }

    // A placed widget asks for its data; a removed one gives up its city and its update job.
    static void onUpdate(int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            ErrorLogger.INSTANCE.updateWidget(appWidgetId);
        }
    }

    static void onDeleted(int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            // The key is read before it is cleared, and the cancel check runs after clearing, so
            // the removed widget no longer counts as a user of that city.
            String key = AppSettings.getWidgetLocationKey(appWidgetId);
            AppSettings.setWidgetLocationKey(appWidgetId, null);
            if (key != null) {
                ErrorLogger.INSTANCE.cancelPeriodicUpdateIfUnused(key);
            }
        }
    }
}
