package app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evbebex.weather.App;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.model.Status;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.locations.CityBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Path;
import java.util.List;

import app.di.SingletonComponentImpl;
import io.reactivex.schedulers.Schedulers;

/*
 * City search, then current conditions and daily forecast through the WeatherRepository the app's DI
 * graph builds, from the stub server (started in-process on the default base URL's port), read back
 * from the database; and the error resource when the server does not answer.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherRepositoryTest {
    private Object server;
    private boolean running;

    @Before
    public void setUp() throws Exception {
        Class<?> stub = Class.forName("WeatherStubServer");
        Object cities = stub.getMethod("loadCities", Path.class).invoke(null, Path.of("stubs/server/cities.csv"));
        server = stub.getConstructor(List.class).newInstance(cities);
        stub.getMethod("start", int.class).invoke(server, 8765);
        running = true;
    }

    @After
    public void tearDown() throws Exception {
        if (running) {
            server.getClass().getMethod("stop").invoke(server);
        }
    }

    private WeatherRepository repository() {
        App app = (App) RuntimeEnvironment.getApplication();
        return ((SingletonComponentImpl) app.generatedComponent()).weatherRepository.get();
    }

    @Test
    public void searchThenFetchAndReadBack() {
        WeatherRepository repository = repository();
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
        WeatherRepository repository = repository();
        Resource<CurrentConditionBean> current = repository.currentCondition("178087", true, false, false)
                .subscribeOn(Schedulers.io()).blockingFirst();
        assertTrue(current.isError());
        assertTrue(repository.getDao().queryCurrentConditions("178087", repository.currentLanguage(), true).blockingFirst().isEmpty());
    }
}
