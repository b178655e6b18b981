/*
 * Two Robolectric tests drive a WeatherRepository taken from the stub server rule. The first
 * searches a city and fetches its current conditions and five-day forecast over the network. It
 * then repeats both calls with the last flag set to true and compares the stored answers with the
 * fetched ones. The second stops the server before taking the repository and expects an error and
 * no stored row. JUnit builds a new test instance, and so a new rule, for each test method.
 */
package app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evbebex.weather.StubServerRule;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.model.Status;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.locations.CityBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

/*
 * City search, then current conditions and daily forecast through the WeatherRepository the app's DI
 * graph builds, from the stub server (started in-process, the base-URL setting pointed at it), read back
 * from the database; and the error resource when the server does not answer.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherRepositoryTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Test
    public void searchThenFetchAndReadBack() {
        WeatherRepository repository = stub.weather();
        List<CityBean> found = repository.apiService.requestAutocompleteCitys("Berl", "en").blockingFirst();
        assertEquals("Berlin", found.get(0).localizedName);
        String key = found.get(0).key;

        // Only the last flag differs between these calls and the read-back calls below. With that
        // flag false, the first emission must already be SUCCESS.
        Resource<CurrentConditionBean> current = repository.currentCondition(key, true, false, false)
                .subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals(Status.SUCCESS, current.getStatus());
        Resource<DailyForecastsBean> daily = repository.dailyForecast(key, 5, true, false, false)
                .subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals(5, daily.getData().dailyForecasts.size());

        // With the last flag true, the first emission is LOADING but already carries the stored
        // conditions. The location key and weather text prove that it is the record the earlier
        // fetch saved.
        Resource<CurrentConditionBean> storedCurrent = repository.currentCondition(key, true, false, true).blockingFirst();
        assertEquals(Status.LOADING, storedCurrent.getStatus());
        assertEquals(key, storedCurrent.getData().getLocationKey());
        assertEquals(current.getData().weatherText, storedCurrent.getData().weatherText);
        // The stored daily forecast arrives as SUCCESS instead. The days are matched on the epoch
        // date of the first day.
        Resource<DailyForecastsBean> storedDaily = repository.dailyForecast(key, 5, true, false, true).blockingFirst();
        assertEquals(Status.SUCCESS, storedDaily.getStatus());
        assertEquals(daily.getData().dailyForecasts.get(0).getEpochDate(),
                storedDaily.getData().dailyForecasts.get(0).getEpochDate());
    }

    @Test
    public void serverNotAnswering() throws Exception {
        // The server stops before the repository is obtained, so every request in this test fails.
        stub.stopServer();
        WeatherRepository repository = stub.weather();
        Resource<CurrentConditionBean> current = repository.currentCondition("178087", true, false, false)
                .subscribeOn(Schedulers.io()).blockingFirst();
        assertTrue(current.isError());
        // The failed fetch must leave no stored conditions for this key in the repository's
        // current language.
        assertTrue(repository.getDao().queryCurrentConditions("178087", repository.currentLanguage(), true).blockingFirst().isEmpty());
    }
}
