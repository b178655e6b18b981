/*
 * Hourly job: asks for a fresh remote update of the followed city, so widgets and the
 * notification that follow it stay current.
 */
package com.evbebex.weather.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.weather.WeatherRepository;
import app.widget2.ErrorLogger;

public class LocationPushWork extends Worker {
    public final WeatherRepository apiRepository;

    public LocationPushWork(Context context, WorkerParameters workerParameters, WeatherRepository apiRepository) {
        super(context, workerParameters);
        this.apiRepository = apiRepository;
    }

    @NonNull
    @Override
    public Result doWork() {
        ErrorLogger.enqueueRemoteUpdate(ErrorLogger.INSTANCE, true, true, 0);
        return Result.success();
    }
}
