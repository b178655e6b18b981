/*
 * Daily job: loads the selected city's weather and posts the daily brief notification.
 */
package com.evbebex.weather.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.evbebex.weather.model.WeatherDataSet;
import com.evbebex.weather.service.brief.DailyBriefWeatherService;

import app.weather.WeatherRepository;
import settings.AppSettings;

public class DailyWeatherWork extends Worker {
    public final WeatherRepository repository;

    public DailyWeatherWork(Context context, WorkerParameters workerParameters, WeatherRepository repository) {
        super(context, workerParameters);
        this.repository = repository;
    }

    @NonNull
    @Override
    public Result doWork() {
        // Uses the selected city, else the last located one; with no key, or with the daily switch
        // off, the job still reports success so it is not retried.
        String key = AppSettings.getSelectLocation();
        if (key == null) {
            key = AppSettings.getLastLocal();
        }
        if (key == null || !AppSettings.isDailyWeatherSwitch()) {
            return Result.success();
        }
        try {
            // Blocks this worker thread until all four server requests return; any exception asks
            // WorkManager to run the job again later.
            WeatherDataSet dataSet = WidgetUpdateWork.fetch(repository, key);
            DailyBriefWeatherService.showBrief(getApplicationContext(), dataSet);
            return Result.success();
        } catch (Exception e) {
            return Result.retry();
        }
    }
}
