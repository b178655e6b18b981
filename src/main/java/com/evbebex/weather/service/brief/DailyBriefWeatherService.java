/*
 * Loads the selected city's weather once and posts the daily brief notification; tapping it opens
 * the brief screen. Also schedules and cancels the daily job (DailyWeatherWork) on Android 10+.
 */
package com.evbebex.weather.service.brief;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

import androidx.core.app.NotificationCompat;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.channel.weather.forecast.R;
import com.evbebex.weather.model.WeatherDataSet;
import com.evbebex.weather.work.DailyWeatherWork;
import com.evbebex.weather.work.WidgetUpdateWork;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;

import java.util.concurrent.TimeUnit;

import app.weather.WeatherRepository;
import app.weather.base.InjectableDailyBriefService;
import app.widget2.ErrorLogger;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import settings.AppSettings;

public class DailyBriefWeatherService extends InjectableDailyBriefService {
    /**
     * A fixed id, so each new brief replaces the previous one; it also serves as the PendingIntent
     * request code.
     */
    public static final int NOTIFICATION_ID = 1002;
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;
    /**
     * Passed to WidgetUpdateWork.fetch, which loads the data set on an io thread.
     */
    public WeatherRepository weatherRepository;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // The selected city wins; without one the last located place is used.
        String key = AppSettings.getSelectLocation() != null ? AppSettings.getSelectLocation() : AppSettings.getLastLocal();
        // With neither key there is nothing to load, so the service stops without posting.
        if (key == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // The fetch runs on an io thread and the result is posted on the main thread; the service
        // stops after success and after failure alike, and an error posts nothing.
        Observable.fromCallable(() -> WidgetUpdateWork.fetch(weatherRepository, key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataSet -> {
                    showBrief(this, dataSet);
                    stopSelf();
                }, error -> stopSelf());
        // Not sticky: a brief lost to a killed service is not retried by a restart.
        return START_NOT_STICKY;
    }

    // Posts the brief of the data set; its tap opens BriefActivity with the data set ("K_ARGS").
    public static void showBrief(Context context, WeatherDataSet dataSet) {
        // Current conditions and the location are required for the text; the daily forecast is
        // optional.
        if (dataSet.getCurrent() == null || dataSet.getLocationBean() == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel that already exists keeps the user's settings for it, so this can run
        // on every brief.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("DAILY_WEATHER",
                    context.getString(R.string.daily_brief_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Temperature unit 0 means Celsius; any other value shows Fahrenheit.
        boolean celsius = AppSettings.getTempUnit() == 0;
        // Example: Paris at 20.6 degrees with "Clear" gives "Paris  21°  Clear"; Math.round rounds
        // the current temperature, while today's high and low below are appended as stored, giving
        // for instance "Paris  21°  Clear  24°/15°".
        String text = dataSet.getLocationBean().getLocationName() + "  "
                + Math.round(celsius ? dataSet.getCurrent().getTempC() : dataSet.getCurrent().getTempF()) + "\u00b0  "
                + dataSet.getCurrent().getWeatherDesc();
        if (dataSet.getDaily() != null && !dataSet.getDaily().getDailyForecasts().isEmpty()) {
            // Index 0 is taken as today.
            DailyForecastItemBean today = dataSet.getDaily().getDailyForecasts().get(0);
            text += celsius ? "  " + today.getTempMaxC() + "\u00b0/" + today.getTempMinC() + "\u00b0"
                    : "  " + today.getTempMaxF() + "\u00b0/" + today.getTempMinF() + "\u00b0";
        }
        Intent intent = new Intent().setClassName(context, "com.evbebex.weather.ui.brief.BriefActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The data set travels parcelled, with its current conditions and daily forecast written
        // as JSON strings.
        if ((Object) dataSet instanceof Parcelable) {
            intent.putExtra("K_ARGS", (Parcelable) (Object) dataSet);
        }
        // Auto-cancel removes the brief once it is tapped.
        Notification notification = new NotificationCompat.Builder(context, "DAILY_WEATHER")
                .setSmallIcon(R.drawable.ic_new_temp)
                .setContentTitle(context.getString(R.string.daily_brief_title))
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, NOTIFICATION_ID, intent, ErrorLogger.pendingIntentFlags()))
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }

    public static void scheduleWork(Context context) {
        // Runs DailyWeatherWork about every 12 hours; KEEP leaves an existing schedule under this
        // name untouched, so calling this again does not reset its timing.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(DailyWeatherWork.class, 12, TimeUnit.HOURS).build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("WORK_UNIQUE_DAILY_WEATHER",
                ExistingPeriodicWorkPolicy.KEEP, request);
    }

    public static void cancelSchedule(Context context) {
        // Uses the same unique name as scheduleWork, so it cancels that job.
        WorkManager.getInstance(context).cancelUniqueWork("WORK_UNIQUE_DAILY_WEATHER");
    }

    public static final class Companion {
        public void start(Context context) {
            // A plain startService, not a foreground start.
            context.startService(new Intent(context, DailyBriefWeatherService.class));
        }
    }
}
