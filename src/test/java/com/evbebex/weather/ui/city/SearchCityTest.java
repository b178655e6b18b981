package com.evbebex.weather.ui.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.evbebex.weather.App;
import com.evbebex.weatherapi.locations.CityBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.api.ApiEndpoints;
import app.di.SingletonComponentImpl;
import app.weather.WeatherRepository;
import settings.AppSettings;

/*
 * Adding a city as a user does: the search screen the home "+" opens, "Berl" typed into the search
 * field, the suggestion tapped; the city is saved, made current, returned under "data", and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchCityTest {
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

    private static boolean waitFor(java.util.function.BooleanSupplier done, int seconds) throws Exception {
        for (int i = 0; i < seconds * 10 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void typePrefixAndPickSuggestion() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityController<SearchCityActivity> controller = Robolectric.buildActivity(SearchCityActivity.class,
                new Intent(context, SearchCityActivity.class)).setup().visible();
        SearchCityActivity activity = controller.get();
        ShadowLooper.idleMainLooper();
        FloatingSearchView searchView = find(activity.getWindow().getDecorView(), FloatingSearchView.class);
        searchView.q.setText("Berl");
        ListView suggestions = find(searchView, ListView.class);
        assertTrue("no suggestions", waitFor(() -> suggestions.getAdapter().getCount() > 0, 8));
        assertTrue(suggestions.isShown());
        suggestions.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        suggestions.layout(0, 0, 480, 800);
        String body = suggestions.getAdapter().getItem(0).toString();
        assertTrue(body, body.contains("Berlin"));
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
        waitFor(activity::isFinishing, 3);

        assertTrue(activity.isFinishing());
        String key = shadowOf(activity).getResultIntent().getStringExtra("data");
        assertEquals(-1, shadowOf(activity).getResultCode());
        assertEquals(key, AppSettings.getSelectedLocationKey());
        WeatherRepository repository = ((SingletonComponentImpl) ((App) context).generatedComponent()).weatherRepository.get();
        List<CityBean>[] saved = new List[1];
        waitFor(() -> {
            saved[0] = repository.getDao().queryCities().blockingFirst();
            return !saved[0].isEmpty();
        }, 3);
        assertEquals(1, saved[0].size());
        assertEquals(key, saved[0].get(0).getKey());
        assertEquals("Berlin", saved[0].get(0).localizedName);

        // The city manager the drawer opens lists the saved city.
        com.evbebex.weather.ui.locationmanager.LocationManagerActivity manager = Robolectric.buildActivity(
                com.evbebex.weather.ui.locationmanager.LocationManagerActivity.class,
                new Intent(context, com.evbebex.weather.ui.locationmanager.LocationManagerActivity.class)).setup().visible().get();
        androidx.recyclerview.widget.RecyclerView list = find(manager.getWindow().getDecorView(),
                androidx.recyclerview.widget.RecyclerView.class);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1, 4));
        assertEquals(key, ((app.ui.LocationAdapter) list.getAdapter()).getCities().get(0).getKey());

        // Its delete button removes the city (and clears the selection of the current one).
        manager.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        manager.getWindow().getDecorView().layout(0, 0, 480, 800);
        list.getChildAt(0).findViewById(com.channel.weather.forecast.R.id.btn_delete).performClick();
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 0, 4));
        assertTrue(repository.getDao().queryCities().blockingFirst().isEmpty());
        assertEquals(null, AppSettings.getSelectedLocationKey());
    }
}
