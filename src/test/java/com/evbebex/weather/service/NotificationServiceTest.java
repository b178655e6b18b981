package com.evbebex.weather.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.channel.weather.forecast.R;
import com.evbebex.weather.App;
import com.evbebex.weather.work.RemoteUpdateWork;
import com.evbebex.weatherapi.locations.CityBean;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import app.api.ApiEndpoints;
import app.di.SingletonComponentImpl;
import app.weather.WeatherRepository;
import io.reactivex.schedulers.Schedulers;
import settings.AppSettings;
import app.display.PreferenceHelper;

/*
 * The ongoing weather notification: a saved city, Celsius, the colour style stored and the switch on,
 * the service posts the stub server's temperature in the colour layout; switching off removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    private Object server;

    @Before
    public void setUp() throws Exception {
        Class<?> stub = Class.forName("WeatherStubServer");
        Object cities = stub.getMethod("loadCities", Path.class).invoke(null, Path.of("stubs/server/cities.csv"));
        server = stub.getConstructor(List.class).newInstance(cities);
        stub.getMethod("start", int.class).invoke(server, 0);
        int port = (Integer) stub.getMethod("port").invoke(server);
        RuntimeEnvironment.getApplication().getSharedPreferences(ApiEndpoints.PREFS, Context.MODE_PRIVATE).edit()
                .putString(ApiEndpoints.KEY_BASE_URL, "http://127.0.0.1:" + port + "/").commit();
    }

    @After
    public void tearDown() throws Exception {
        server.getClass().getMethod("stop").invoke(server);
    }

    @Test
    public void postsThenRemovesTheWeatherNotification() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        WeatherRepository repository = ((SingletonComponentImpl) app.generatedComponent()).weatherRepository.get();
        CityBean city = repository.apiService.requestAutocompleteCitys("Berl", "en").blockingFirst().get(0);
        Thread save = new Thread(() -> repository.getDao().insertCities(city));
        save.start();
        save.join(10000);
        AppSettings.setCurrentCityKey(city.getKey());
        PreferenceHelper.putInt(AppSettings.prefs, "KEY_NOTIFICATION_THEME", 1);
        AppSettings.setTempUnit(0);
        AppSettings.setNotificationSwitch(true);

        NotificationService.start(app);
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        Robolectric.buildService(NotificationService.class, started).create().startCommand(0, 1);

        // The update job the settings screen's refresh schedules, made by the app's worker factory.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), new Data.Builder().putBoolean("data", true).build(),
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        Worker work = (Worker) app.getWorkManagerConfiguration().getWorkerFactory()
                .createWorkerWithDefaultFallback(app, RemoteUpdateWork.class.getName(), params);
        AtomicReference<ListenableWorker.Result> result = new AtomicReference<>();
        Thread worker = new Thread(() -> result.set(work.doWork()));
        worker.start();
        worker.join(20000);
        assertEquals(ListenableWorker.Result.success(), result.get());
        ShadowLooper.idleMainLooper();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(NotificationService.NOTIFICATION_ID);
        assertNotNull(notification);
        View content = notification.contentView.apply(app, new FrameLayout(app));
        String temp = Math.round(repository.currentCondition(city.getKey(), true, false, false)
                .subscribeOn(Schedulers.io()).blockingFirst()
                .getData().getTempC()) + "\u00b0";
        System.out.println("[notification] " + ((TextView) content.findViewById(R.id.tv_location)).getText() + " | "
                + ((TextView) content.findViewById(R.id.tv_temp)).getText());
        assertEquals(temp, ((TextView) content.findViewById(R.id.tv_temp)).getText().toString());
        assertEquals(R.layout.notification_color_weather, notification.contentView.getLayoutId());

        AppSettings.setNotificationSwitch(false);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(manager).getNotification(NotificationService.NOTIFICATION_ID));
    }
}
