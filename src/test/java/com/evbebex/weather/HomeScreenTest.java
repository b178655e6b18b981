package com.evbebex.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static com.evbebex.weather.StubServerRule.waitFor;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.channel.weather.forecast.R;
import com.evbebex.weather.ui.city.SearchCityActivity;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.ui.premium.PremiumActivity;
import com.evbebex.weather.ui.style.StyleActivity;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.locations.CityBean;
import com.google.android.material.snackbar.SnackbarContentLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Locale;

import app.drawer.MainFragment;
import app.location.WeatherPagerFragment;
import app.util.WeatherIconMapper;
import settings.AppSettings;
import utils.ViewUtils;

/*
 * The home page of a saved city for a returning user: the stub server's current temperature, hourly and
 * daily rows in the unit the settings hold; pull to refresh; the offline snackbar over the cached data; the
 * menu, add-city and theme buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();
    private CityBean city;

    @Test
    public void savedCityPageShowsTheServersWeatherInTheSetUnitAndRefreshes() throws Exception {
        WeatherPagerFragment page = openPage();
        CurrentConditionBean now = stub.weather().apiService.requestCurrentCondition(city.getKey(), "en", true).blockingFirst().get(0);
        List<DailyForecastItemBean> days = stub.weather().dailyForecast(city.getKey(), 10, true, false, false)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingFirst().getData().dailyForecasts;
        // The three cards fill as their answers arrive.
        waitFor(() -> ((TextView) card(page, R.id.tv_temp).findViewById(R.id.tv_temp)).length() > 0
                && ((RecyclerView) card(page, R.id.recycler_hours).findViewById(R.id.recycler_hours)).getChildCount() > 0
                && ((RecyclerView) card(page, R.id.tv_future_forecast).findViewById(R.id.recycler_view)).getChildCount() > 0, 10);
        View current = card(page, R.id.tv_temp);
        assertEquals(String.valueOf(ViewUtils.roundTemp(now.getTempC())), ((TextView) current.findViewById(R.id.tv_temp)).getText().toString());
        assertEquals(page.getString(R.string.celsius), ((TextView) current.findViewById(R.id.tv_temp_unit)).getText().toString());
        RecyclerView hours = card(page, R.id.recycler_hours).findViewById(R.id.recycler_hours);
        assertEquals(24, hours.getAdapter().getItemCount());
        assertTrue(hours.getChildCount() > 0);
        RecyclerView daily = card(page, R.id.tv_future_forecast).findViewById(R.id.recycler_view);
        assertEquals(days.size(), daily.getAdapter().getItemCount());
        assertEquals(String.format(Locale.getDefault(), "%d°", days.get(0).getTempMaxC()),
                ((TextView) daily.getChildAt(0).findViewById(R.id.tv_day_temp)).getText().toString());

        // Pull to refresh: the page's own listener loads again and the spinner stops once the data are back.
        long firstLoad = page.getLastLoadTime();
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        page.getBinding().swipeRefresh.setRefreshing(true);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(page.getBinding().swipeRefresh)).onRefresh();
        assertTrue(page.currentWeather == null);
        assertTrue(waitFor(() -> page.currentWeather != null && !page.getBinding().swipeRefresh.isRefreshing(), 10));
        assertTrue(page.getLastLoadTime() > firstLoad);
    }

    @Test
    public void offlineShowsTheSnackbarOverTheCachedData() throws Exception {
        AppSettings.setTempUnit(0);
        city = stub.saveCity("Berl");
        // A first visit stored the city's place and weather.
        stub.weather().locationByKey(city.getKey()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingFirst();
        CurrentConditionBean now = stub.weather().currentCondition(city.getKey(), true, true, false)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingFirst().getData();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        stub.stopServer();
        WeatherPagerFragment page = openPage();
        assertTrue(waitFor(() -> ((TextView) card(page, R.id.tv_temp).findViewById(R.id.tv_temp)).length() > 0, 10));
        View current = card(page, R.id.tv_temp);
        assertEquals(String.valueOf(ViewUtils.roundTemp(now.getTempC())), ((TextView) current.findViewById(R.id.tv_temp)).getText().toString());
        SnackbarContentLayout snack = find(page.requireActivity().getWindow().getDecorView());
        assertNotNull(snack);
        assertEquals(page.getString(R.string.wearing_network_connect_error), snack.getMessageView().getText().toString());
        snack.getActionView().performClick();
        assertEquals("android.settings.WIRELESS_SETTINGS", shadowOf(page.requireActivity()).getNextStartedActivity().getAction());
    }

    @Test
    public void menuAddCityAndThemeButtons() {
        WeatherPagerFragment page = openPage();
        MainActivity home = (MainActivity) page.requireActivity();
        // The background drawn for the current conditions: their icon and day/night flag.
        assertEquals(page.currentWeather.isDayTime(), page.isDaytime);
        assertEquals(WeatherIconMapper.INSTANCE.getBackgroundIcon(page.currentWeather.getIconId(), page.currentWeather.isDayTime()),
                page.getBinding().imgBackground.getTag(R.id.img_holder_tag));
        page.getBinding().btnMenu.performClick();
        ShadowLooper.idleMainLooper();
        MainFragment main = (MainFragment) home.getSupportFragmentManager().findFragmentByTag("MainFragment");
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        home.getWindow().getDecorView().draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(480, 1600, android.graphics.Bitmap.Config.ARGB_8888)));
        ShadowLooper.idleMainLooper();
        assertTrue(main.getViewBinding().drawer.isDrawerOpen(Gravity.START));
        page.getBinding().btnAddCity.performClick();
        assertEquals(SearchCityActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        page.getBinding().btnTheme.performClick();
        // Unpaid: the style screen with premium over it.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(StyleActivity.class.getName(), PremiumActivity.class.getName())),
                new java.util.HashSet<>(java.util.Arrays.asList(shadowOf(home).getNextStartedActivity().getComponent().getClassName(),
                        shadowOf(home).getNextStartedActivity().getComponent().getClassName())));
    }

    private WeatherPagerFragment openPage() {
        AppSettings.setTempUnit(0);
        stub.returningUser();
        if (city == null) {
            city = stub.saveCity("Berl");
        }
        MainActivity home = stub.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Having consented before, the user goes straight to home.
        assertEquals(null, home.getSupportFragmentManager().findFragmentByTag("ConsentFragment"));
        WeatherPagerFragment[] page = new WeatherPagerFragment[1];
        // The pages are rebuilt while the city list settles: the page is looked up afresh until its card shows.
        assertTrue(waitFor(() -> (page[0] = find(home.getSupportFragmentManager())) != null
                && page[0].currentWeather != null
                && ((TextView) card(page[0], R.id.tv_temp).findViewById(R.id.tv_temp)).length() > 0, 10));
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        return page[0];
    }

    /** The saved city's page among the pager's pages. */
    private WeatherPagerFragment find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof WeatherPagerFragment && city.getKey().equals(((WeatherPagerFragment) f).locationKey)
                    && f.isAdded() && !f.isRemoving() && f.getView() != null) {
                return (WeatherPagerFragment) f;
            }
            WeatherPagerFragment inner = f.isAdded() ? find(f.getChildFragmentManager()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The page's card holding the view id, laid out as the screen shows it. */
    private static View card(WeatherPagerFragment page, int id) {
        View root = page.requireActivity().getWindow().getDecorView();
        RecyclerView list = page.getBinding().recyclerView;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 1600);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && holder.itemView.findViewById(id) != null) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no card with " + page.getResources().getResourceEntryName(id));
    }

    private static SnackbarContentLayout find(View view) {
        if (view instanceof SnackbarContentLayout) {
            return (SnackbarContentLayout) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                SnackbarContentLayout found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
