package app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.evbebex.weather.dao.WeatherDb;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.model.Status;
import com.evbebex.weatherapi.WeatherApiService;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.locations.CityBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Path;
import java.util.List;

import app.api.ApiEndpoints;
import aqi.AqiApi;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/*
 * City search through WeatherApiService, then current conditions and daily forecast through
 * WeatherRepository from the stub server (started in-process), read back from the database; and the
 * error resource when the server does not answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeatherRepositoryTest {
    private Object server;
    private boolean running;
    private int port;
    private WeatherDb db;

    @Before
    public void setUp() throws Exception {
        Class<?> stub = Class.forName("WeatherStubServer");
        Object cities = stub.getMethod("loadCities", Path.class).invoke(null, Path.of("stubs/server/cities.csv"));
        server = stub.getConstructor(List.class).newInstance(cities);
        stub.getMethod("start", int.class).invoke(server, 0);
        port = (Integer) stub.getMethod("port").invoke(server);
        running = true;
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), WeatherDb.class, "YesWeather.db").build();
    }

    @After
    public void tearDown() throws Exception {
        db.close();
        if (running) {
            server.getClass().getMethod("stop").invoke(server);
        }
    }

    private WeatherRepository repository(int serverPort) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(ApiEndpoints.PREFS, Context.MODE_PRIVATE).edit()
                .putString(ApiEndpoints.KEY_BASE_URL, "http://127.0.0.1:" + serverPort + "/").commit();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ApiEndpoints.baseUrl(context))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
        return new WeatherRepository(retrofit.create(WeatherApiService.class), retrofit.create(AqiApi.class), db.weatherDao());
    }

    @Test
    public void searchThenFetchAndReadBack() {
        WeatherRepository repository = repository(port);
        List<CityBean> found = repository.apiService.requestAutocompleteCitys("Berl", "en").blockingFirst();
        assertEquals("Berlin", found.get(0).localizedName);
        String key = found.get(0).key;

        Resource<CurrentConditionBean> current = repository.currentCondition(key, true, false, false)
                .subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals(Status.SUCCESS, current.getStatus());
        Resource<DailyForecastsBean> daily = repository.dailyForecast(key, 5, true, false, false)
                .subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals(5, daily.getData().dailyForecasts.size());

        Resource<CurrentConditionBean> storedCurrent = repository.currentCondition(key, true, false, true).blockingFirst();
        assertEquals(key, storedCurrent.getData().getLocationKey());
        assertEquals(current.getData().weatherText, storedCurrent.getData().weatherText);
        Resource<DailyForecastsBean> storedDaily = repository.dailyForecast(key, 5, true, false, true).blockingFirst();
        assertEquals(Status.SUCCESS, storedDaily.getStatus());
        assertEquals(daily.getData().dailyForecasts.get(0).getEpochDate(),
                storedDaily.getData().dailyForecasts.get(0).getEpochDate());
    }

    @Test
    public void serverNotAnswering() throws Exception {
        server.getClass().getMethod("stop").invoke(server);
        running = false;
        WeatherRepository repository = repository(port);
        Resource<CurrentConditionBean> current = repository.currentCondition("178087", true, false, false)
                .subscribeOn(Schedulers.io()).blockingFirst();
        assertTrue(current.isError());
        assertTrue(db.weatherDao().queryCurrentConditions("178087", repository.currentLanguage(), true).blockingFirst().isEmpty());
    }
}
