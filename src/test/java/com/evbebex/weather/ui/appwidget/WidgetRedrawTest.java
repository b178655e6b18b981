package com.evbebex.weather.ui.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.channel.weather.forecast.R;
import com.evbebex.weather.App;
import com.evbebex.weather.work.RemoteUpdateWork;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.locations.LocationBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Path;
import java.util.List;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.di.SingletonComponentImpl;
import app.di.WeatherState;
import app.weather.RemoteUpdateRepository;
import settings.AppSettings;

/*
 * A home-screen widget placed through the AppWidgetManager, with a city saved as the locations screen
 * saves it, redrawn through the app's update path (the remote update job it asks for, made by the app's worker
 * factory, then ErrorLogger.publishWeather) with the stub server's temperature and the city name.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetRedrawTest {
    private Object server;

    @Before
    public void startServer() throws Exception {
        Class<?> stub = Class.forName("WeatherStubServer");
        server = stub.getConstructor(List.class).newInstance(
                stub.getMethod("loadCities", Path.class).invoke(null, Path.of("stubs/server/cities.csv")));
        stub.getMethod("start", int.class).invoke(server, 8765);
    }

    @After
    public void stopServer() throws Exception {
        server.getClass().getMethod("stop").invoke(server);
    }

    @Test
    public void placedWidgetShowsTheSavedCitysWeather() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SingletonComponentImpl graph = (SingletonComponentImpl) ((App) context).generatedComponent();
        RemoteUpdateRepository remote = graph.remoteUpdateRepository.get();
        // The city, stored and selected as the locations screen does.
        LocationBean city = Executors.newSingleThreadExecutor().submit(
                () -> RemoteUpdateRepository.requestCityByLocation(remote, 52.52f, 13.405f, true).blockingFirst()).get();
        AppSettings.setSelectLocation(city.getKey());

        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int widgetId = shadowOf(manager).createWidget(CWeatherWidget42.class, R.layout.widget_weather_medium);
        ShadowLooper.idleMainLooper();
        // Placed, before any weather is loaded: drawn with no data.
        assertEquals("--\u00b0", ((TextView) shadowOf(manager).getViewFor(widgetId).findViewById(R.id.tv_widget_temp)).getText().toString());

        // The remote update job the placed widget asks for (ErrorLogger.updateWidget: input "data" true), made by the
        // worker factory the app hands to WorkManager and run as WorkManager runs it, off the main thread.
        Data input = new Data.Builder().putBoolean("data", true).build();
        Executor executor = Executors.newSingleThreadExecutor();
        WorkerFactory factory = ((App) context).getWorkManagerConfiguration().getWorkerFactory();
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), input, new ArrayList<>(),
                new WorkerParameters.RuntimeExtras(), 0, 0, executor, new WorkManagerTaskExecutor(executor), factory, null, null);
        RemoteUpdateWork work = (RemoteUpdateWork) factory.createWorkerWithDefaultFallback(context,
                RemoteUpdateWork.class.getName(), parameters);
        ListenableWorker.Result result = Executors.newSingleThreadExecutor().submit(work::doWork).get();
        assertEquals(ListenableWorker.Result.success(), result);
        assertTrue(work.updateSucceeded);
        ShadowLooper.idleMainLooper();
        // The current conditions the job loaded from the stub server and published.
        CurrentConditionBean current = WeatherState.currentConditionData.getValue().getData();
        assertEquals(city.getKey(), current.getLocationKey());

        View view = shadowOf(manager).getViewFor(widgetId);
        String temp = ((TextView) view.findViewById(R.id.tv_widget_temp)).getText().toString();
        String cityName = ((TextView) view.findViewById(R.id.tv_widget_city)).getText().toString();
        System.out.println("[widget] " + cityName + " | " + temp);
        // The unit the app chose at its start for the locale (Fahrenheit for the US).
        float expected = AppSettings.getTempUnit() == 0 ? current.getTempC() : current.getTempF();
        assertEquals(Math.round(expected) + "\u00b0", temp);
        assertEquals(city.getLocationName(), cityName);
        assertEquals("Berlin", cityName);
    }
}
