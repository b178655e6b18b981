/*
 * Robolectric tests of a saved city's page in MainActivity, run against the stub server rule.
 * openPage selects Celsius and marks the user as returning. It saves the city searched as "Berl"
 * unless a test has already set one, opens MainActivity and polls until that city's
 * WeatherPagerFragment has data and a temperature on screen. card scrolls the page's list one
 * position at a time to find the card that holds a given view id. Expected values come from the
 * same stub server, through the repository or its API service, so screen text is compared with
 * server answers instead of fixed numbers.
 */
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
import com.evbebex.weather.views.SunRiseSetView;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.forecast.MinuteForecastBean;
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
 * daily rows in the unit the settings hold; the sun & moon times in the set clock; pull to refresh; the offline
 * snackbar over the cached data; the menu, add-city and theme buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();
    /**
     * A test sets this before openPage to choose the city; otherwise openPage fills it. JUnit's
     * new instance per test method resets it.
     */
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
        // The temperature text is the rounded Celsius value alone. The unit sits in its own view
        // as the celsius string.
        assertEquals(String.valueOf(ViewUtils.roundTemp(now.getTempC())), ((TextView) current.findViewById(R.id.tv_temp)).getText().toString());
        assertEquals(page.getString(R.string.celsius), ((TextView) current.findViewById(R.id.tv_temp_unit)).getText().toString());
        RecyclerView hours = card(page, R.id.recycler_hours).findViewById(R.id.recycler_hours);
        // The hourly adapter must hold 24 items, of which only some are laid out as children.
        assertEquals(24, hours.getAdapter().getItemCount());
        assertTrue(hours.getChildCount() > 0);
        RecyclerView daily = card(page, R.id.tv_future_forecast).findViewById(R.id.recycler_view);
        assertEquals(days.size(), daily.getAdapter().getItemCount());
        // Unlike rows in the full daily list, the card's first row shows the maximum without an
        // arrow.
        assertEquals(String.format(Locale.getDefault(), "%d°", days.get(0).getTempMaxC()),
                ((TextView) daily.getChildAt(0).findViewById(R.id.tv_day_temp)).getText().toString());

        // Pull to refresh: the page's own listener loads again and the spinner stops once the data are back.
        long firstLoad = page.getLastLoadTime();
        // Advancing the looper clock a second before the refresh lets the new load time compare
        // greater than the first.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        page.getBinding().swipeRefresh.setRefreshing(true);
        // SwipeRefreshLayout exposes no getter for its listener. Reflection reads the private
        // mListener field and calls onRefresh, because setRefreshing alone does not notify the
        // listener.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(page.getBinding().swipeRefresh)).onRefresh();
        // The listener clears currentWeather synchronously. The wait below relies on this to tell
        // the new data from the old.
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
        // The conditions fetched here are what the page can fall back on later, and their
        // temperature is the expected text.
        CurrentConditionBean now = stub.weather().currentCondition(city.getKey(), true, true, false)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingFirst().getData();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network and the server stopped, the page can show only what was stored.
        shadowOf(network).setActiveNetworkInfo(null);
        stub.stopServer();
        WeatherPagerFragment page = openPage();
        assertTrue(waitFor(() -> ((TextView) card(page, R.id.tv_temp).findViewById(R.id.tv_temp)).length() > 0, 10));
        View current = card(page, R.id.tv_temp);
        assertEquals(String.valueOf(ViewUtils.roundTemp(now.getTempC())), ((TextView) current.findViewById(R.id.tv_temp)).getText().toString());
        SnackbarContentLayout snack = find(page.requireActivity().getWindow().getDecorView());
        assertNotNull(snack);
        assertEquals(page.getString(R.string.wearing_network_connect_error), snack.getMessageView().getText().toString());
        // The snackbar's action must open the wireless settings, checked through the intent's
        // action string.
        snack.getActionView().performClick();
        assertEquals("android.settings.WIRELESS_SETTINGS", shadowOf(page.requireActivity()).getNextStartedActivity().getAction());
    }

    @Test
    public void serverDownWithNothingCachedStopsTheSpinner() throws Exception {
        stub.returningUser();
        city = stub.saveCity("Berl");
        stub.stopServer();
        MainActivity home = stub.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The city's place cannot be fetched: the page's spinner stops rather than turning on for ever.
        waitFor(() -> false, 5);
        assertFalse(find(home.getSupportFragmentManager()).getBinding().swipeRefresh.isRefreshing());
    }

    @Test
    public void sunAndMoonCardShowsTheDaysTimesInTheSetClock() {
        // Format 0 must give the 12-hour pattern with AM or PM, and format 1 the 24-hour pattern,
        // as the regular expressions below require.
        AppSettings.setTimeFormat(0);
        WeatherPagerFragment page = openPage();
        DailyForecastItemBean today = stub.weather().dailyForecast(city.getKey(), 10, true, false, false)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingFirst().getData().dailyForecasts.get(0);
        assertTrue(waitFor(() -> ((SunRiseSetView) card(page, R.id.sun_rise_set_view).findViewById(R.id.sun_rise_set_view)).riseMillis > 0, 10));
        SunRiseSetView sun = card(page, R.id.sun_rise_set_view).findViewById(R.id.sun_rise_set_view);
        // riseMillis must equal the sunrise epoch milliseconds of the server's first day.
        assertEquals(today.getSun().getEpochRiseMillies(), sun.riseMillis);
        assertTrue(sun.sunriseText, sun.sunriseText.matches("\\d+:\\d\\d [AP]M"));
        assertTrue(((TextView) card(page, R.id.tv_moon_phase).findViewById(R.id.tv_moon_phase)).length() > 0);
        // The 24-hour clock chosen in the settings redraws the times.
        AppSettings.setTimeFormat(1);
        ShadowLooper.idleMainLooper();
        // The card is looked up again after the setting changes, since the list may have rebound
        // it.
        sun = card(page, R.id.sun_rise_set_view).findViewById(R.id.sun_rise_set_view);
        assertTrue(sun.sunsetText, sun.sunsetText.matches("\\d+:\\d\\d"));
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
        // The looper clock moves a second ahead, and the whole window is drawn into an offscreen
        // bitmap, before the drawer's open state is checked.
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

    @Test
    public void minuteRowShowsThePhraseOfACityWithRainAhead() throws Exception {
        MinuteForecastBean minute = null;
        // The stub city list is read from a CSV relative to the working directory. Lines starting
        // with "#" are skipped, and the second comma-separated field is the search text. Each
        // city's minute forecast is requested until one has precipitation and no alerts.
        for (String line : java.nio.file.Files.readAllLines(java.nio.file.Path.of("stubs/server/cities.csv"))) {
            CityBean found = line.startsWith("#") ? null : stub.weather().apiService.requestAutocompleteCitys(line.split(",")[1], "en").blockingFirst().get(0);
            minute = found == null ? null : stub.weather().apiService.requestMinuteCastByLatLon("1minute", found.getKey(), true).blockingFirst();
            if (minute != null && minute.getHasPrecipitation() && minute.getAlerts().isEmpty()) {
                // The qualifying city is saved into the field that openPage reads, which ends the
                // search.
                city = stub.saveCity(line.split(",")[1]);
                break;
            }
        }
        // If no city qualifies, the field stays null and this assertion stops the test before
        // openPage would save the default city.
        assertNotNull("no stub city has rain ahead", city);
        String phrase = minute.getSummary().getBriefPhrase();
        WeatherPagerFragment page = openPage();
        assertTrue(waitFor(() -> phrase.equals(((TextView) card(page, R.id.tv_minute_forecast).findViewById(R.id.tv_minute_forecast)).getText().toString()), 10));
        // isShown requires the minute layout and every ancestor to be visible.
        assertTrue(card(page, R.id.tv_minute_forecast).findViewById(R.id.ly_minute_forecast).isShown());
    }

    @Test
    public void cardsReadLightOnTheDarkPageWithTheirLabelsAndSetUnits() {
        // Pressure unit 3 shows inches of mercury with two decimals followed by the inHg string,
        // for example "29.92inHg". With visibility unit 2, the visibility must read as whole
        // digits followed by " M".
        AppSettings.setPressureUnit(3);
        AppSettings.setVisibilityUnit(2);
        WeatherPagerFragment page = openPage();
        TextView pressure = card(page, R.id.tv_pressure).findViewById(R.id.tv_pressure);
        assertEquals(String.format(Locale.getDefault(), "%.2f%s", page.currentWeather.getPressureInHg(), page.getString(R.string.inHg)), pressure.getText().toString());
        assertTrue(((TextView) card(page, R.id.tv_visibility).findViewById(R.id.tv_visibility)).getText().toString().matches("\\d+ M"));
        // A luminance above 0.5 means light text, which the dark page needs.
        assertTrue(android.graphics.Color.luminance(pressure.getCurrentTextColor()) > 0.5f);
        View hourly = card(page, R.id.mode_label);
        assertEquals(page.getString(R.string.radar_item_temp), ((TextView) hourly.findViewById(R.id.mode_label)).getText().toString());
        View day = ((RecyclerView) card(page, R.id.tv_future_forecast).findViewById(R.id.recycler_view)).getChildAt(0);
        assertEquals(page.getString(R.string.day), ((TextView) day.findViewById(R.id.tv_day)).getText().toString());
        assertTrue(((TextView) card(page, R.id.tv_aqi).findViewById(R.id.tv_title)).length() > 0);
        // The precipitation chart's hour columns stand side by side, as the other charts' do.
        hourly.findViewById(R.id.btn_hourly_opt).performClick();
        ShadowLooper.idleMainLooper();
        // The hourly options sheet is found under an empty tag. The option at position 4 is
        // tapped, and the hours chart must then lay out more than one column.
        RecyclerView options = ((app.drawer.HourlyOptionsSheet) page.requireActivity().getSupportFragmentManager().findFragmentByTag("")).getBinding().recyclerView;
        // A layout 4000 pixels tall ensures that position 4 has a bound holder to click.
        options.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 480, 4000);
        options.findViewHolderForAdapterPosition(4).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(((RecyclerView) card(page, R.id.recycler_hours).findViewById(R.id.recycler_hours)).getChildCount() > 1);
    }

    private WeatherPagerFragment openPage() {
        // Both settings are set before MainActivity is created.
        AppSettings.setTempUnit(0);
        stub.returningUser();
        if (city == null) {
            city = stub.saveCity("Berl");
        }
        MainActivity home = stub.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Having consented before, the user goes straight to home.
        assertEquals(null, home.getSupportFragmentManager().findFragmentByTag("ConsentFragment"));
        // The lambda cannot assign a local variable, so a one-element array holds the page it
        // finds.
        WeatherPagerFragment[] page = new WeatherPagerFragment[1];
        // The pages are rebuilt while the city list settles: the page is looked up afresh until its card shows.
        assertTrue(waitFor(() -> (page[0] = find(home.getSupportFragmentManager())) != null
                && page[0].currentWeather != null
                && ((TextView) card(page[0], R.id.tv_temp).findViewById(R.id.tv_temp)).length() > 0, 10));
        // A further 200 ms of looper time lets pending main-thread work finish before the tests
        // inspect the page.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        return page[0];
    }

    /** The saved city's page among the pager's pages. */
    private WeatherPagerFragment find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            // A fragment counts only if it is a page for the saved city's key, is added, is not
            // being removed and has a view. Pages torn down while the list settles are skipped.
            if (f instanceof WeatherPagerFragment && city.getKey().equals(((WeatherPagerFragment) f).locationKey)
                    && f.isAdded() && !f.isRemoving() && f.getView() != null) {
                return (WeatherPagerFragment) f;
            }
            // Otherwise the search recurses into the child manager of each added fragment,
            // depth-first in the order getFragments returns them.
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
            // Each position is scrolled to and the window laid out at 480 by 1600, so the recycler
            // binds a holder for it before the lookup. A card not yet bound has no holder.
            list.scrollToPosition(i);
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 1600);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && holder.itemView.findViewById(id) != null) {
                return holder.itemView;
            }
        }
        // Reaching the end means no card has the id, and the error names the id's resource entry.
        throw new AssertionError("no card with " + page.getResources().getResourceEntryName(id));
    }

    /**
     * A depth-first search of the view tree returns the first SnackbarContentLayout, or null when
     * no snackbar is attached.
     */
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
