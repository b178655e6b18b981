package com.evbebex.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.channel.weather.forecast.R;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;
import com.evbebex.weather.ui.hourly.HourlyDetailActivity;
import com.evbebex.weather.ui.hourlyforecast.HourlyForecastActivity;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.CityBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import app.api.ApiEndpoints;
import app.di.SingletonComponentImpl;
import app.weather.RemoteUpdateRepository;
import app.weather.WeatherRepository;
import app.weather.holders.HourlyViewHolder;
import settings.AppSettings;

/*
 * The hourly card's "more" opens the hourly list of the saved city with the stub server's hours; tapping an
 * hour opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HourlyForecastFlowTest {
    private Object server;

    @Before
    public void setUp() throws Exception {
        Class<?> stub = Class.forName("WeatherStubServer");
        server = stub.getConstructor(List.class).newInstance(
                stub.getMethod("loadCities", Path.class).invoke(null, Path.of("stubs/server/cities.csv")));
        stub.getMethod("start", int.class).invoke(server, 0);
        int port = (Integer) stub.getMethod("port").invoke(server);
        RuntimeEnvironment.getApplication().getSharedPreferences(ApiEndpoints.PREFS, Context.MODE_PRIVATE).edit()
                .putString(ApiEndpoints.KEY_BASE_URL, "http://127.0.0.1:" + port + "/").commit();
    }

    @After
    public void tearDown() throws Exception {
        server.getClass().getMethod("stop").invoke(server);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void hourlyListThenHourDetail() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        SingletonComponentImpl graph = (SingletonComponentImpl) app.generatedComponent();
        WeatherRepository weather = graph.weatherRepository.get();
        RemoteUpdateRepository cities = graph.remoteUpdateRepository.get();
        CityBean city = weather.apiService.requestAutocompleteCitys("Berl", "en").blockingFirst().get(0);
        io.reactivex.Completable.fromAction(() -> cities.setLocations(Collections.singletonList(city)))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingAwait();
        AppSettings.setSelectLocation(city.key);

        // the home page's hourly card for the saved city
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WeatherPagerViewModel page = new WeatherPagerViewModel(app, weather, cities);
        page.fetchWeather(AppSettings.getSelectLocation()).subscribe();
        settle();
        assertNotNull(page.currentLocation());
        View card = LayoutInflater.from(home).inflate(R.layout.item_holder_hourly, null);
        new HourlyViewHolder(card, page);
        card.findViewById(R.id.btn_more).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(HourlyForecastActivity.class.getName(), open.getComponent().getClassName());

        HourlyForecastActivity list = Robolectric.buildActivity(HourlyForecastActivity.class, open).setup().visible().get();
        settle();
        List<HourlyForecastBean> hours = weather.hourlyForecast(city.key, 72, true, false, false)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingFirst().getData();
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 8000);
        View hourView = null;
        for (int i = 0; i < recycler.getChildCount() && hourView == null; i++) {
            if (recycler.getChildAt(i).findViewById(R.id.tv_weather_desc) != null) hourView = recycler.getChildAt(i);
        }
        assertNotNull(AppStartTest.dump(list, "hourly-list").toString(), hourView);
        assertEquals(hours.get(0).getIconPhrase(),
                ((TextView) hourView.findViewById(R.id.tv_weather_desc)).getText().toString());

        hourView.performClick();
        settle();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(HourlyDetailActivity.class.getName(), detail.getComponent().getClassName());
        HourlyDetailActivity hourScreen = Robolectric.buildActivity(HourlyDetailActivity.class, detail).setup().visible().get();
        ShadowLooper.idleMainLooper();
        List<String> texts = AppStartTest.dump(hourScreen, "hourly-detail");
        assertTrue(texts.toString(), texts.contains(hours.get(0).getIconPhrase()));
    }
}
