package com.evbebex.weather;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evbebex.weatherapi.locations.CityBean;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import androidx.lifecycle.LiveData;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.api.ApiEndpoints;
import app.di.SingletonComponentImpl;
import app.di.WeatherState;
import app.weather.WeatherRepository;
import io.reactivex.schedulers.Schedulers;
import settings.AppSettings;

/*
 * Test fixture: the stub weather server in-process on a free port with the app's base-URL setting pointed at it,
 * and the screens a test opened closed after it, with the app's static settings and LiveData cleared (a finished
 * test's screens and values must not reach the next test).
 */
public final class StubServerRule extends ExternalResource {
    private Object server;
    private boolean stopped;
    private int port;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Override
    protected void before() throws Throwable {
        Class<?> stub = Class.forName("WeatherStubServer");
        server = stub.getConstructor(List.class).newInstance(
                stub.getMethod("loadCities", Path.class).invoke(null, Path.of("stubs/server/cities.csv")));
        stub.getMethod("start", int.class).invoke(server, 0);
        int port = (Integer) stub.getMethod("port").invoke(server);
        this.port = port;
        RuntimeEnvironment.getApplication().getSharedPreferences(ApiEndpoints.PREFS, Context.MODE_PRIVATE).edit()
                .putString(ApiEndpoints.KEY_BASE_URL, "http://127.0.0.1:" + port + "/").commit();
    }

    @Override
    protected void after() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).close();
        }
        ShadowLooper.idleMainLooper();
        try {
            if (!stopped) {
                server.getClass().getMethod("stop").invoke(server);
            }
            // The next test starts as a fresh process would: no stored settings, no held values.
            AppSettings.prefs.preferences.edit().clear().commit();
            // The throttles' clock (Robolectric's) restarts with each test.
            app.widget2.ErrorLogger.lastUpdateTime = 0;
            utils.ContextUtils.lastClickTime = 0;
            app.ads2.InterstitialAdManager.lastShowTime = 0;
            app.ads2.InterstitialAdManager.lastLoadTime = 0;
            Field data = LiveData.class.getDeclaredField("mData");
            Field version = LiveData.class.getDeclaredField("mVersion");
            Field notSet = LiveData.class.getDeclaredField("NOT_SET");
            for (Field accessible : new Field[]{data, version, notSet}) {
                accessible.setAccessible(true);
            }
            for (Class<?> holder : new Class<?>[]{AppSettings.class, WeatherState.class}) {
                for (Field field : holder.getFields()) {
                    Object value = field.get(null);
                    if (value instanceof LiveData) {
                        data.set(value, notSet.get(null));
                        version.setInt(value, -1);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stops the server (the offline path). */
    public void stopServer() throws Exception {
        server.getClass().getMethod("stop").invoke(server);
        stopped = true;
    }

    /** Starts the stopped server again on its port (back online). */
    public void restartServer() throws Exception {
        server.getClass().getMethod("start", int.class).invoke(server, port);
        stopped = false;
    }

    public App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    public SingletonComponentImpl graph() {
        return (SingletonComponentImpl) app().generatedComponent();
    }

    public WeatherRepository weather() {
        return graph().weatherRepository.get();
    }

    /** Opens an activity as the system would (created, started, resumed, visible); closed after the test. */
    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup().visible();
        opened.add(controller);
        return controller.get();
    }

    /** A returning user: launched before, location allowed and its recording consented to. */
    public void returningUser() {
        AppSettings.prefs.preferences.edit().putInt("KEY_MAIN_LAUNCHER_COUNT", 1).commit();
        org.robolectric.Shadows.shadowOf(app()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        app().getPreferences().edit().putBoolean("record_location_permisson", true).commit();
    }

    /** Saves the first city the stub suggests for the prefix, as the search screen saves a picked city. */
    public CityBean saveCity(String prefix) {
        CityBean city = weather().apiService.requestAutocompleteCitys(prefix, "en").blockingFirst().get(0);
        Schedulers.io().scheduleDirect(() -> weather().getDao().insertCities(city));
        AppSettings.setCurrentCityKey(city.getKey());
        waitFor(() -> weather().getDao().queryCities().blockingFirst().stream().anyMatch(c -> c.getKey().equals(city.getKey())), 3);
        return city;
    }

    /** Runs the main looper on (fake and real time) until done holds or seconds have passed. */
    public static boolean waitFor(BooleanSupplier done, int seconds) {
        for (int i = 0; i < seconds * 10 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return done.getAsBoolean();
    }
}
