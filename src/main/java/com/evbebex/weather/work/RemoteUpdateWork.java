/*
 * Background job that locates "my location" again (when recording location is permitted), else reloads
 * the weather of the selected city (or of the last located one),
 * from the server and hands it to the widgets that follow it and to the weather notification.
 */
package com.evbebex.weather.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.evbebex.weather.App;
import com.evbebex.weather.model.WeatherDataSet;

import app.weather.RemoteUpdateRepository;
import app.location2.Locator;
import app.weather.WeatherRepository;
import app.weather.task.LocationFetchFunction;
import app.weather.task.RemoteUpdateConsumer;
import app.widget2.ErrorLogger;
import settings.AppSettings;

public class RemoteUpdateWork extends Worker {
    /**
     * This field and companion hold the same single Companion instance.
     */
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;
    // Time of the last successful load per location key.
    public static final ArrayMap<String, Long> lastUpdateTimes = new ArrayMap<>();
    /**
     * updateTimes and valuesByKey are the same map object as lastUpdateTimes, so a write under any
     * of the three names is seen under all of them.
     */
    public static final ArrayMap<String, Long> updateTimes = lastUpdateTimes;
    public static final ArrayMap<String, Long> valuesByKey = lastUpdateTimes;

    public final WeatherRepository repository;
    public final RemoteUpdateRepository remoteRepository;
    /**
     * Only loadWeather sets this; doWork reads it after the location stream to decide whether to
     * fall back to the selected city.
     */
    public boolean updateSucceeded;

    public RemoteUpdateWork(Context context, WorkerParameters workerParameters, WeatherRepository repository,
            RemoteUpdateRepository remoteRepository) {
        super(context, workerParameters);
        this.repository = repository;
        this.remoteRepository = remoteRepository;
    }

    @NonNull
    @Override
    public Result doWork() {
        boolean dataUpdate = getInputData().getBoolean("data", false);
        // Recording location permitted: "my location" is located again, its city loaded (RemoteUpdateConsumer)
        if (((App) getApplicationContext()).isRecordLocationPermitted()) {
            try {
                Locator.locate(getApplicationContext()).flatMap(new LocationFetchFunction(this, 0))
                        .blockingForEach(new RemoteUpdateConsumer(this, 0));
            } catch (Exception e) {
                return Result.retry();
            }
            if (updateSucceeded) {
                return Result.success();
            }
        }
        // Uses the selected city, else the last located one; with neither there is nothing to load
        // and the job ends as success.
        String key = AppSettings.getSelectLocation();
        if (key == null) {
            key = AppSettings.getLastLocal();
        }
        if (key == null) {
            return Result.success();
        }
        try {
            loadWeather(key, dataUpdate);
            return Result.success();
        } catch (Exception e) {
            return Result.retry();
        }
    }

    /**
     * The time and the flag are set only after fetch returns, so a failed fetch leaves both
     * untouched and its exception reaches the retry in doWork.
     */
    public void loadWeather(String key, boolean dataUpdate) {
        WeatherDataSet dataSet = WidgetUpdateWork.fetch(repository, key);
        lastUpdateTimes.put(key, System.currentTimeMillis());
        updateSucceeded = true;
        onWeatherLoaded(dataSet);
    }

    public void onWeatherLoaded(WeatherDataSet dataSet) {
        // Publishing needs all four parts; a data set with any part null is dropped without
        // notice.
        if (dataSet.getCurrent() != null && dataSet.getDaily() != null && dataSet.getHourly() != null
                && dataSet.getLocationBean() != null) {
            ErrorLogger.INSTANCE.publishWeather(getApplicationContext(), dataSet.getCurrent(), dataSet.getHourly(),
                    dataSet.getDaily(), dataSet.getLocationBean());
        }
    }

    public void handleData(WeatherDataSet dataSet) {
        onWeatherLoaded(dataSet);
    }

    public static final class Companion {
    }
}
