/*
 * Quarter-hourly job: redraws the widgets from the last loaded weather (their own cities get
 * their update jobs) and keeps the weather notification up while its switch is on.
 */
package com.evbebex.weather.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.evbebex.weather.service.NotificationService;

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
    public Result doWork() {
        Context context = getApplicationContext();
        MainThreadPoster.postDelayed(() -> {
            ErrorLogger.INSTANCE.refreshWidgets(context);
            if (AppSettings.isNotificationSwitch()) {
                NotificationService.start(context);
            }
        }, 0L);
        return Result.success();
    }
}
