/*
 * Foreground service that keeps the ongoing weather notification of the selected city. It
 * observes the published weather (WeatherState) and redraws the notification in the style chosen
 * under "KEY_NOTIFICATION_THEME" (0 normal, 1 colour, 2 daily, 3 detailed hourly, 4 hourly chart); it removes the
 * notification and stops once the switch is off.
 */
package com.evbebex.weather.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;

import java.util.List;

import app.di.WeatherState;
import app.service.BaseLifecycleService;
import app.service.CurrentConditionObserver;
import app.service.DailyForecastObserver;
import app.service.ForecastListObserver;
import app.service.LocationObserver;
import notification.BaseNotification;
import notification.ColorWeatherNotification;
import notification.DailyNotificationBuilder;
import notification.DetailedNotificationBuilder;
import notification.HourlyChartNotification;
import notification.NormalWeatherNotification;
import settings.AppSettings;

public class NotificationService extends BaseLifecycleService {
    /**
     * Used for the placeholder and the weather notification alike, so each startForeground call
     * replaces what is shown rather than adding a second notification.
     */
    public static final int NOTIFICATION_ID = 1001;
    public static final Companion Companion = new Companion();
    /**
     * Both names point to the one Companion object.
     */
    public static final Companion companion = Companion;
    /**
     * Set in onCreate and cleared in onDestroy only if it still points to this service, so an
     * older instance's teardown does not wipe a newer one.
     */
    public static NotificationService instance;

    /**
     * updateNotification draws nothing until all four of these are non-null.
     */
    public CurrentConditionBean currentCondition;
    public DailyForecastsBean dailyForecasts;
    public List<HourlyForecastBean> forecastList;
    public LocationBean location;

    public static void start(Context context) {
        Companion.start(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; the channel is made once, with low importance, and
        // its id "WEATHER" matches the one the placeholder uses below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel("WEATHER") == null) {
            NotificationChannel channel = new NotificationChannel("WEATHER", "Weather", NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(false);
            manager.createNotificationChannel(channel);
        }
        // Observing with the service as owner ties each observer to the service's lifecycle, so
        // they stop when it is destroyed.
        WeatherState.currentConditionData.observe(this, new CurrentConditionObserver(this, 0));
        WeatherState.hourlyForecastData.observe(this, new ForecastListObserver(this, 0));
        WeatherState.dailyForecastData.observe(this, new DailyForecastObserver(this, 0));
        WeatherState.selectedLocationData.observe(this, new LocationObserver(this));
        AppSettings.notificationSwitchLive.observe(this, on -> {
            // A null value is ignored; only an explicit false stops the service.
            if (on != null && !on) {
                stopForeground(true);
                stopSelf();
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_NOT_STICKY keeps the system from recreating a service the user has turned off.
        if (!AppSettings.isNotificationSwitch()) {
            stopForeground(true);
            stopSelf();
            return START_NOT_STICKY;
        }
        // A service started by startForegroundService must call startForeground soon or the system
        // treats it as a failure, so a sync-icon placeholder is shown until the weather is
        // complete.
        if (currentCondition == null || dailyForecasts == null || forecastList == null || location == null) {
            startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, "WEATHER")
                    .setSmallIcon(android.R.drawable.stat_notify_sync)
                    .setOngoing(true)
                    .build());
        }
        updateNotification();
        // START_STICKY asks the system to recreate the service if it kills it while the switch is
        // on.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    // Builds the notification in the stored style once all four parts of the weather are known.
    public void updateNotification() {
        if (!AppSettings.isNotificationSwitch() || currentCondition == null || dailyForecasts == null
                || forecastList == null || location == null) {
            return;
        }
        BaseNotification builder;
        // Theme 0 and any unknown value fall to the normal style.
        switch (AppSettings.getNotificationTheme()) {
            case 1:
                builder = new ColorWeatherNotification(this, NOTIFICATION_ID);
                break;
            case 2:
                builder = new DailyNotificationBuilder(this, NOTIFICATION_ID);
                break;
            case 3:
                builder = new DetailedNotificationBuilder(this, NOTIFICATION_ID);
                break;
            case 4:
                builder = new HourlyChartNotification(this, NOTIFICATION_ID);
                break;
            default:
                builder = new NormalWeatherNotification(this, NOTIFICATION_ID);
                break;
        }
        Notification notification = builder.build(currentCondition, forecastList, dailyForecasts, location);
        // Calling startForeground again with the same id updates the ongoing notification in
        // place.
        startForeground(NOTIFICATION_ID, notification);
    }

    public static final class Companion {
        public void start(Context context) {
            if (!AppSettings.isNotificationSwitch()) {
                return;
            }
            // Any exception from the start, such as a refused background start, is swallowed, so
            // the caller goes on and no notification appears.
            try {
                ContextCompat.startForegroundService(context, new Intent(context, NotificationService.class));
            } catch (Exception ignored) {
            }
        }
    }
}
