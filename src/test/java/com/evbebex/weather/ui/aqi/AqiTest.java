package com.evbebex.weather.ui.aqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.channel.weather.forecast.R;
import com.evbebex.weather.App;
import com.evbebex.weather.model.AqiModel;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.ui.alert.AlertActivity;
import com.evbebex.weatherapi.alerts.AlertBean;
import com.evbebex.weatherapi.locations.LocationBean;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.api.ApiEndpoints;
import app.di.SingletonComponentImpl;
import app.mapper.AqiResourceMapper;
import app.weather.WeatherRepository;
import io.reactivex.schedulers.Schedulers;

/*
 * The AQI legend screen as the AQI card's info button opens it, and the AQI of a saved city's position
 * from the stub server (started in-process on a free port) through WeatherRepository.fetchAqi as the
 * AQI card's refresh calls it; and the alert screen the current-weather card opens for a stub city with alerts.
 */
@RunWith(RobolectricTestRunner.class)
public class AqiTest {
    private Object server;

    @Before
    public void startServer() throws Exception {
        Class<?> stub = Class.forName("WeatherStubServer");
        server = stub.getConstructor(List.class).newInstance(
                stub.getMethod("loadCities", Path.class).invoke(null, Path.of("stubs/server/cities.csv")));
        stub.getMethod("start", int.class).invoke(server, 0);
        int port = (Integer) stub.getMethod("port").invoke(server);
        RuntimeEnvironment.getApplication().getSharedPreferences(ApiEndpoints.PREFS, Context.MODE_PRIVATE).edit()
                .putString(ApiEndpoints.KEY_BASE_URL, "http://127.0.0.1:" + port + "/").commit();
    }

    @After
    public void stopServer() throws Exception {
        server.getClass().getMethod("stop").invoke(server);
    }

    @Test
    public void legendListsTheLevels() {
        Context context = RuntimeEnvironment.getApplication();
        AQILevelActivity activity = Robolectric.buildActivity(AQILevelActivity.class,
                new Intent(context, AQILevelActivity.class)).setup().visible().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(1080, 8000);
        list.layout(0, 0, 1080, 8000);
        assertEquals(6, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("0-50", ((TextView) first.itemView.findViewById(R.id.text_level)).getText().toString());
        assertEquals(context.getString(R.string.Good),
                ((TextView) first.itemView.findViewById(R.id.text_title)).getText().toString());
    }

    @Test
    public void aqiOfASavedCity() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        WeatherRepository repository = ((SingletonComponentImpl) app.generatedComponent()).weatherRepository.get();
        String key = repository.apiService.requestAutocompleteCitys("Berl", "en").blockingFirst().get(0).key;
        LocationBean location = repository.locationByKey(key).subscribeOn(Schedulers.io()).blockingFirst();
        float lat = (float) location.getGeoPosition().getLatitude();
        float lng = (float) location.getGeoPosition().getLongitude();

        AqiResourceMapper mapper = new AqiResourceMapper();
        AtomicReference<Resource<AqiModel>> got = new AtomicReference<>();
        repository.fetchAqi(lat, lng, key, mapper).compose(androidx.activity.result.a_2.a())
                .subscribe(r -> got.set((Resource<AqiModel>) r));
        for (int i = 0; i < 100 && got.get() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(String.valueOf(got.get()), got.get() != null && got.get().isSuccess());
        Method value = server.getClass().getDeclaredMethod("aqiValue", double.class, double.class, ZonedDateTime.class);
        value.setAccessible(true);
        int expected = (Integer) value.invoke(null, Double.parseDouble(Float.toString(lat)),
                Double.parseDouble(Float.toString(lng)), ZonedDateTime.now(ZoneId.of("UTC")));
        assertEquals(expected, got.get().getData().getAqi());
        assertEquals(expected, mapper.cached(key).getData().getAqi());
    }

    @Test
    public void alertScreenOfACityWithAlerts() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        WeatherRepository repository = ((SingletonComponentImpl) app.generatedComponent()).weatherRepository.get();
        AlertBean alert = null;
        String key = null;
        for (String line : Files.readAllLines(Path.of("stubs/server/cities.csv"))) {
            if (line.startsWith("#") || alert != null) {
                continue;
            }
            key = line.split(",")[0];
            Resource<List<AlertBean>> alerts = repository.fetchAlerts(key).subscribeOn(Schedulers.io()).blockingFirst();
            if (alerts.isSuccess() && !alerts.getData().isEmpty()) {
                alert = alerts.getData().get(0);
            }
        }
        Assume.assumeTrue("no stub city has alerts today", alert != null);
        LocationBean location = repository.locationByKey(key).subscribeOn(Schedulers.io()).blockingFirst();

        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, AlertActivity.class);
        intent.putExtra("data", alert);
        intent.putExtra("location", location);
        AlertActivity activity = Robolectric.buildActivity(AlertActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        assertEquals(alert.descriptionString, ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(alert.aeraBean.detail, ((TextView) activity.findViewById(R.id.tv_detail)).getText().toString());
        assertEquals(location.getLocationName() + ", " + location.getCountryName(),
                ((TextView) activity.findViewById(R.id.tv_location)).getText().toString());
    }
}
