package com.evbebex.weather.ui.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.channel.weather.forecast.R;
import com.evbebex.weather.App;
import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.LocationBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Path;
import java.util.List;

import ads.AdConfig;
import app.ads2.InterstitialAdManager;
import app.api.ApiEndpoints;
import app.di.SingletonComponentImpl;
import app.weather.WeatherRepository;
import app.weather.holders.RadarLocationClick;
import app.weather.holders.RadarViewHolder;
import io.reactivex.schedulers.Schedulers;
import radar.RainRadarFragment;

/*
 * Home's radar card for a searched city: unpaid, the interstitial stand-in runs first, then the radar
 * screen opens with the rain radar, whose frame list comes from the stub server
 * (started on a free port, named by the app's base-URL setting).
 */
@RunWith(RobolectricTestRunner.class)
public class RadarActivityTest {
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
    public void radarCardOpensRadarWithFramesFromServer() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        WeatherRepository repository = ((SingletonComponentImpl) app.generatedComponent()).weatherRepository.get();
        List<CityBean> found = repository.apiService.requestAutocompleteCitys("Berl", "en").blockingFirst();
        LocationBean location = repository.locationByKey(found.get(0).key).subscribeOn(Schedulers.io()).blockingFirst();

        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View card = LayoutInflater.from(home).inflate(R.layout.item_holder_radar, null);
        RadarViewHolder holder = new RadarViewHolder(card, null);
        assertFalse(AdConfig.isPremium());
        InterstitialAdManager.showAd(home, new RadarLocationClick(holder, location));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(RadarActivity.class.getName(), started.getComponent().getClassName());

        RadarActivity radar = Robolectric.buildActivity(RadarActivity.class, started).setup().visible().get();
        ShadowLooper.idleMainLooper();
        Fragment shown = radar.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(String.valueOf(shown), shown instanceof RainRadarFragment);
        RainRadarFragment rain = (RainRadarFragment) shown;
        for (int i = 0; i < 50 && rain.radarItems == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(rain.radarItems);
        System.out.println("[radar] frames " + rain.radarItems.size());
        assertTrue(rain.getFrameCount() > 0);
    }
}
