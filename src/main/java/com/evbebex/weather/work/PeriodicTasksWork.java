/*
 * Quarter-hourly job: redraws the widgets from the last loaded weather (their own cities get
 * their update jobs), keeps the weather notification up while its switch is on, and locates the
 * device to post the located city's first weather alert.
 */
package com.evbebex.weather.work;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.channel.weather.forecast.R;
import com.evbebex.weather.service.NotificationService;
import com.evbebex.weatherapi.alerts.AlertBean;
import com.evbebex.weatherapi.locations.LocationBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.dispatch3.CallbackDispatcher;
import app.location2.Locator;
import app.search.ResultMapper;
import app.weather.WeatherRepository;
import app.widget2.ErrorLogger;
import helpers.MainThreadPoster;
import settings.AppSettings;

public class PeriodicTasksWork extends Worker {
    public final WeatherRepository apiRepository;

    public PeriodicTasksWork(Context context, WorkerParameters workerParameters, WeatherRepository apiRepository) {
        super(context, workerParameters);
        this.apiRepository = apiRepository;
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        Context context = getApplicationContext();
        // The widget and notification refresh is posted to the main thread with no delay, and
        // doWork does not wait for it to run.
        MainThreadPoster.postDelayed(() -> {
            ErrorLogger.INSTANCE.refreshWidgets(context);
            if (AppSettings.isNotificationSwitch()) {
                NotificationService.start(context);
            }
        }, 0L);
        try {
            // Locates the device, maps the fix to a city through ResultMapper, and waits at most
            // one minute; blockingFirst(null) gives null when the stream ends without an item.
            LocationBean location = (LocationBean) Locator.locate(context).flatMap(new ResultMapper(this, 3))
                    .timeout(1, TimeUnit.MINUTES).blockingFirst(null);
            if (location != null) {
                // Only the first alert is passed on, and an empty or missing list gives a null
                // alert, which handleResult ignores.
                List<AlertBean> alerts = apiRepository.fetchAlerts(location.getKey()).blockingFirst().getData();
                new CallbackDispatcher(this, 25).accept(new Result(alerts == null || alerts.isEmpty() ? null : alerts.get(0), location));
            }
        } catch (Exception ignored) {
        }
        // Failures in locating or in fetching alerts are swallowed, so such a run reports success
        // and is not retried.
        return ListenableWorker.Result.success();
    }

    // An alert of the located city, as the check hands it on
    public static final class Result {
        /**
         * Null when the located city had no alert.
         */
        public final AlertBean alert;
        public final LocationBean location;

        public Result(AlertBean alert, LocationBean location) {
            this.alert = alert;
            this.location = location;
        }
    }

    // Posts the located city's alert as a notification
    public static void handleResult(PeriodicTasksWork work, Result result) {
        if (result.alert == null) {
            return;
        }
        Context context = work.getApplicationContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from Android O on; the ALERT channel is created only when it
        // is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel("ALERT") == null) {
            manager.createNotificationChannel(new NotificationChannel("ALERT", "Alerts", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The fixed id 3 makes a newer alert replace the one shown before it; the title is left
        // empty when there is no location.
        manager.notify(3, new NotificationCompat.Builder(context, "ALERT").setSmallIcon(R.drawable.ic_new_temp)
                .setContentTitle(result.location == null ? null : result.location.getLocationName())
                .setContentText(result.alert.getDescriptionString()).build());
    }
}
