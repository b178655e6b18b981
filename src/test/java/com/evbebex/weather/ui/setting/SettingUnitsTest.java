package com.evbebex.weather.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.channel.weather.forecast.R;
import com.evbebex.weather.App;
import com.evbebex.weatherapi.locations.CityBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Path;
import java.util.List;

import app.api.ApiEndpoints;
import app.di.SingletonComponentImpl;
import app.weather.WeatherRepository;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import settings.AppSettings;

/*
 * Stub server on a free port (the base URL set as AppStartTest does). The settings screen as the drawer opens it: a wind unit and a temperature unit chosen through their
 * pickers are stored each under its own key, shown on the screen, and the other units stay.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingUnitsTest {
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
    public void windAndTemperatureUnitsStoredUnderTheirOwnKeys() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WeatherRepository repository = ((SingletonComponentImpl) ((App) app).generatedComponent()).weatherRepository.get();
        CityBean city = repository.apiService.requestAutocompleteCitys("Berl", "en").blockingFirst().get(0);
        Completable.fromAction(() -> repository.getDao().insertCities(city)).subscribeOn(Schedulers.io()).blockingAwait();
        AppSettings.setCurrentCityKey(city.getKey());
        AppSettings.setPressureUnit(2);
        AppSettings.setPrecipFormat(1);
        AppSettings.setVisibilityUnit(2);
        AppSettings.setTimeFormat(1);
        AppSettings.setDateFormat(2);

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SettingActivity.start(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.ly_wind_unit).performClick();
        choose(2);
        activity.findViewById(R.id.ly_temp_unit).performClick();
        choose(1);

        assertEquals(2, AppSettings.prefs.getInt("KEY_WIND_UNIT", -1));
        assertEquals(1, AppSettings.prefs.getInt("KEY_TEMP_UNIT", -1));
        assertEquals(activity.getString(R.string.ms), ((TextView) activity.findViewById(R.id.tv_wind_unit)).getText().toString());
        assertEquals(activity.getString(R.string.fahrenheit), ((TextView) activity.findViewById(R.id.tv_temp_unit)).getText().toString());
        assertEquals(2, AppSettings.getPressureUnit());
        assertEquals(1, AppSettings.getPrecipFormat());
        assertEquals(2, AppSettings.getVisibilityUnit());
        assertEquals(1, AppSettings.getTimeFormat());
        assertEquals(2, AppSettings.getDateFormat());
    }

    private static void choose(int position) {
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
    }
}
