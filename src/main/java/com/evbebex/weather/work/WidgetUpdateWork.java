/*
 * Background job that reloads the weather of one widget city ("my location" located again when recording
 * location is permitted) and redraws the widgets given in
 * its input ("w_id"), on the main thread through WidgetRefreshTask.
 */
package com.evbebex.weather.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.evbebex.weather.App;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.model.WeatherDataSet;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;

import java.util.List;

import app.weather.RemoteUpdateRepository;
import app.weather.WeatherRepository;
import app.location2.Locator;
import app.weather.task.LocationFetchFunction;
import app.weather.task.WidgetRefreshTask;
import app.weather.task.WidgetUpdateConsumer;
import helpers.MainThreadPoster;
import io.reactivex.Observable;
import settings.AppSettings;

public class WidgetUpdateWork extends Worker {
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;
    /**
     * Last load time per key, shared by every instance; loadWeather writes it inside a lock on the
     * map itself.
     */
    public static final ArrayMap<String, Long> lastUpdateTimes = new ArrayMap<>();

    public final WeatherRepository repository;
    public final RemoteUpdateRepository remoteRepository;
    /**
     * Filled from the input "w_id"; only the first id decides which city is loaded.
     */
    public int[] appWidgetIds;

    public WidgetUpdateWork(Context context, WorkerParameters workerParameters, WeatherRepository repository,
            RemoteUpdateRepository remoteRepository) {
        super(context, workerParameters);
        this.repository = repository;
        this.remoteRepository = remoteRepository;
    }

    // Loads current conditions, 24 hours, 10 days and the location of the key from the server.
    public static WeatherDataSet fetch(WeatherRepository repository, String key) {
        // Four requests, with fixed sizes of 24 hourly entries and 10 days; the false flags are
        // passed as they stand.
        Observable<Resource<CurrentConditionBean>> current = repository.currentCondition(key, false, false, false);
        Observable<Resource<List<HourlyForecastBean>>> hourly = repository.hourlyForecast(key, 24, false, false, false);
        Observable<Resource<DailyForecastsBean>> daily = repository.dailyForecast(key, 10, false, false, false);
        Observable<LocationBean> location = repository.locationByKey(key);
        // zip pairs the first item of each stream into one data set; blockingFirst blocks the
        // calling thread and rethrows any stream error, and throws NoSuchElementException on an
        // empty stream, and callers turn either into a retry.
        return Observable.zip(current, hourly, daily, location,
                (c, h, d, l) -> new WeatherDataSet(c.getData(), h.getData(), d.getData(), l)).blockingFirst();
    }

    @NonNull
    @Override
    public Result doWork() {
        // With no widget ids there is nothing to redraw, so the job reports success.
        appWidgetIds = getInputData().getIntArray("w_id");
        if (appWidgetIds == null || appWidgetIds.length == 0) {
            return Result.success();
        }
        String key = AppSettings.getWidgetLocationKey(appWidgetIds[0]);
        // A null or "-1" key means the widget follows the device; it is located again only with
        // permission, and that path ends here with success or retry.
        if ((key == null || "-1".equals(key)) && ((App) getApplicationContext()).isRecordLocationPermitted()) {
            // "My location": located again, its city loaded (WidgetUpdateConsumer)
            try {
                Locator.locate(getApplicationContext()).flatMap(new LocationFetchFunction(this, 1))
                        .blockingForEach(new WidgetUpdateConsumer(this, 0));
                return Result.success();
            } catch (Exception e) {
                return Result.retry();
            }
        }
        // Without permission, a widget that follows the device loads the selected city instead,
        // and with no selected city the job ends as success.
        if (key == null || "-1".equals(key)) {
            key = AppSettings.getSelectLocation();
        }
        if (key == null) {
            return Result.success();
        }
        try {
            loadWeather(key);
            return Result.success();
        } catch (Exception e) {
            return Result.retry();
        }
    }

    public void loadWeather(String key) {
        WeatherDataSet dataSet = fetch(repository, key);
        // The map is static and shared, and several workers can write it on different threads at
        // the same time.
        synchronized (lastUpdateTimes) {
            lastUpdateTimes.put(key, System.currentTimeMillis());
        }
        onWeatherLoaded(dataSet);
    }

    public void onWeatherLoaded(WeatherDataSet dataSet) {
        // All four parts are needed; otherwise no widget is redrawn.
        if (dataSet.getCurrent() != null && dataSet.getDaily() != null && dataSet.getHourly() != null
                && dataSet.getLocationBean() != null) {
            // Drawing the widgets is handed to the main thread with zero delay, while this worker
            // thread goes on to return.
            MainThreadPoster.postDelayed(new WidgetRefreshTask(this, getApplicationContext(), dataSet.getCurrent(),
                    dataSet.getDaily(), dataSet.getLocationBean(), dataSet.getHourly()), 0L);
        }
    }

    public void handleData(WeatherDataSet dataSet) {
        onWeatherLoaded(dataSet);
    }

    public static final class Companion {
    }
}
