/*
 * Robolectric tests that drive the hourly-forecast flows against the in-process stub server set up
 * by the rule field. Each test saves a city, opens a bare host activity and builds a
 * WeatherPagerViewModel by hand. It then binds a card holder to a freshly inflated card layout,
 * clicks a view and checks either the next activity the host recorded or the card's own views.
 * Expected values are fetched through the same WeatherRepository calls the screens use, so
 * assertions compare against whatever the stub serves rather than fixed text. Static AppSettings
 * values set here carry into later steps of the same test; the rule clears them between tests.
 */
package com.evbebex.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.channel.weather.forecast.R;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.ui.home.MinuteForecastActivity;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;
import com.evbebex.weather.ui.hourly.HourlyDetailActivity;
import com.evbebex.weather.ui.hourlyforecast.HourlyForecastActivity;
import com.evbebex.weather.ui.premium.PremiumActivity;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.forecast.MinuteForecastBean;
import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.LocationBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

import app.di.SingletonComponentImpl;
import app.weather.RemoteUpdateRepository;
import app.weather.WeatherRepository;
import app.drawer.HourlyOptionsSheet;
import app.weather.holders.CurrentWeatherHolder;
import app.weather.holders.HourlyViewHolder;
import io.reactivex.schedulers.Schedulers;
import settings.AppSettings;

/*
 * The hourly card's "more" opens the hourly list of the saved city with the stub server's hours; tapping an
 * hour opens its detail; the card's chart-type sheet switches its chart; the list's "more hours" offers premium;
 * offline the list offers its retry; the current card's minute forecast opens the minute screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HourlyForecastFlowTest {
    /**
     * Starts the stub server and points the app's base URL at it before each test. After each test
     * it closes every activity opened through it and resets the static settings and LiveData.
     */
    @Rule
    public final StubServerRule stub = new StubServerRule();

    /**
     * Alternates 100 ms of real sleep with draining the paused main looper, 30 rounds, so about
     * three seconds of wall time. Background work posts its results back to the main looper, which
     * runs only when idled. Unlike StubServerRule.waitFor there is no exit condition, so every
     * call costs the full time.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void hourlyListThenHourDetail() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // The generated component exposes the repository providers, so the test can call the same
        // repositories the screens use without going through a screen.
        SingletonComponentImpl graph = (SingletonComponentImpl) app.generatedComponent();
        WeatherRepository weather = graph.weatherRepository.get();
        RemoteUpdateRepository cities = graph.remoteUpdateRepository.get();
        // Takes the first city the stub suggests for the prefix; get(0) throws if the list is
        // empty.
        CityBean city = weather.apiService.requestAutocompleteCitys("Berl", "en").blockingFirst().get(0);
        // The save runs on an io thread and is awaited, so the city is stored before the page
        // fetch below looks it up.
        io.reactivex.Completable.fromAction(() -> cities.setLocations(Collections.singletonList(city)))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingAwait();
        AppSettings.setSelectLocation(city.key);
        // Unit 2 indexes R.string.ms in the unit order used later (kmh, mph, ms, kt). That is why
        // the wind text below must match m/s.
        AppSettings.setWindUnit(2);

        // the home page's hourly card for the saved city
        AppCompatActivity home = stub.open(AppCompatActivity.class, null);
        // fetchWeather is subscribed with no handlers, so a failure surfaces only as
        // currentLocation staying null at the assertion below.
        WeatherPagerViewModel page = new WeatherPagerViewModel(app, weather, cities);
        page.fetchWeather(AppSettings.getSelectLocation()).subscribe();
        settle();
        assertNotNull(page.currentLocation());
        View card = LayoutInflater.from(home).inflate(R.layout.item_holder_hourly, null);
        // The holder is built only so that it wires the card's click listeners; the instance
        // itself is not kept.
        new HourlyViewHolder(card, page);
        card.findViewById(R.id.btn_more).performClick();
        // Robolectric records the start instead of launching it. getNextStartedActivity pops that
        // intent, and stub.open then launches the screen with it.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(HourlyForecastActivity.class.getName(), open.getComponent().getClassName());

        HourlyForecastActivity list = stub.open(HourlyForecastActivity.class, open);
        settle();
        // The same 72-hour request the list makes, fetched again so the first hour's phrase can be
        // compared with the first row.
        List<HourlyForecastBean> hours = weather.hourlyForecast(city.key, 72, true, false, false)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingFirst().getData();
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // A RecyclerView has no children until measured and laid out. The 8000-pixel height lets
        // many rows be laid out at once.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 8000);
        View hourView = null;
        // Takes the first child that has a description view; children without one are skipped, and
        // the loop ends as soon as one is found.
        for (int i = 0; i < recycler.getChildCount() && hourView == null; i++) {
            if (recycler.getChildAt(i).findViewById(R.id.tv_weather_desc) != null) hourView = recycler.getChildAt(i);
        }
        // On failure the message lists the screen's texts from the dump.
        assertNotNull(AppStartTest.dump(list, "hourly-list").toString(), hourView);
        assertEquals(hours.get(0).getIconPhrase(),
                ((TextView) hourView.findViewById(R.id.tv_weather_desc)).getText().toString());
        // the row's figures carry their icons, the amount its word
        assertNotNull(((android.widget.ImageView) hourView.findViewById(R.id.img_humidity)).getDrawable());
        assertEquals(list.getString(R.string.Precipitation), ((TextView) hourView.findViewById(R.id.tv_str_jiangyu)).getText().toString());
        // Digits, then m/s, a comma and a word, for example "12m/s, NW".
        assertTrue(((TextView) hourView.findViewById(R.id.tv_wind)).getText().toString().matches("\\d+m/s, \\w+"));

        hourView.performClick();
        settle();
        // Tapping the row must have recorded a start of the hour detail screen.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(HourlyDetailActivity.class.getName(), detail.getComponent().getClassName());
        HourlyDetailActivity hourScreen = stub.open(HourlyDetailActivity.class, detail);
        ShadowLooper.idleMainLooper();
        List<String> texts = AppStartTest.dump(hourScreen, "hourly-detail");
        // The detail screen must show the tapped hour's phrase, which is the first hour's because
        // the first row was tapped.
        assertTrue(texts.toString(), texts.contains(hours.get(0).getIconPhrase()));
    }

    /** A home page of the city whose cards observe with a fragment of the given screen, as the pager's pages do. */
    private WeatherPagerViewModel page(AppCompatActivity home, CityBean city) {
        // Built the same way as in the first test, but its cards get a fragment to observe with.
        WeatherPagerViewModel page = new WeatherPagerViewModel(stub.app(), stub.weather(), stub.graph().remoteUpdateRepository.get());
        page.fragment = new Fragment(R.layout.item_holder_hourly);
        // commitNow attaches the fragment synchronously, so it is in place before the fetch
        // delivers data.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page.fragment).commitNow();
        page.fetchWeather(city.key).subscribe();
        // The boolean result is ignored, so a five-second timeout does not fail here; later
        // assertions do.
        StubServerRule.waitFor(() -> page.currentLocation() != null, 5);
        return page;
    }

    @Test
    public void chartTypeSheetSwitchesTheChart() {
        CityBean city = stub.saveCity("Berl");
        AppCompatActivity home = stub.open(AppCompatActivity.class, null);
        WeatherPagerViewModel page = page(home, city);
        View cardView = LayoutInflater.from(home).inflate(R.layout.item_holder_hourly, null);
        HourlyViewHolder card = new HourlyViewHolder(cardView, page);
        // start is called before the value is set, so the card is already observing when the 24
        // hours arrive.
        card.start();
        page.hourlyLive.setValue(stub.weather().hourlyForecast(city.key, 24, true, false, false)
                .subscribeOn(Schedulers.io()).blockingFirst());
        // Before any choice, the plain hours chart is the one shown.
        assertEquals(View.VISIBLE, cardView.findViewById(R.id.view_hours_chart).getVisibility());

        cardView.findViewById(R.id.btn_hourly_opt).performClick();
        ShadowLooper.idleMainLooper();
        HourlyOptionsSheet sheet = (HourlyOptionsSheet) home.getSupportFragmentManager().findFragmentByTag("");
        RecyclerView options = sheet.getBinding().recyclerView;
        options.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 480, 4000);
        // The sheet's list must be laid out before positions have holders. Position 2 is the wind
        // option, as the title check confirms.
        View wind = options.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(home.getString(R.string.Wind), ((TextView) wind.findViewById(R.id.tv_title)).getText().toString());
        wind.performClick();
        ShadowLooper.idleMainLooper();

        // The card's chart type takes the chosen position, 2, and the wind view replaces the plain
        // chart.
        assertEquals(2, card.chartType);
        assertEquals(home.getString(R.string.Wind), ((TextView) cardView.findViewById(R.id.mode_label)).getText().toString());
        // The stored unit indexes this array, for example 0 gives kmh.
        int[] windUnits = {R.string.kmh, R.string.mph, R.string.ms, R.string.kt};
        assertEquals(home.getString(windUnits[AppSettings.getWindUnit()]), ((TextView) cardView.findViewById(R.id.tv_hourly_unit)).getText().toString());
        assertEquals(View.VISIBLE, cardView.findViewById(R.id.view_hours_wind).getVisibility());
        assertEquals(View.GONE, cardView.findViewById(R.id.view_hours_chart).getVisibility());

        // A wind unit chosen on the card's unit button is stored and redraws the card's label.
        assertNotEquals(home.getString(R.string.kmh), ((TextView) cardView.findViewById(R.id.tv_hourly_unit)).getText().toString());
        cardView.findViewById(R.id.tv_hourly_unit).performClick();
        ListView units = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicking dialog item 0 picks kmh; the setting becomes 0 and the label is redrawn.
        units.performItemClick(units.getAdapter().getView(0, null, units), 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(0, AppSettings.getWindUnit());
        assertEquals(home.getString(R.string.kmh), ((TextView) cardView.findViewById(R.id.tv_hourly_unit)).getText().toString());
    }

    @Test
    public void hourTappedOnTheCardShowsItsDetailRows() {
        // Unit 1 indexes mph in the order above; the detail's value is checked only for its number
        // format.
        AppSettings.setWindUnit(1);
        CityBean city = stub.saveCity("Berl");
        AppCompatActivity home = stub.open(AppCompatActivity.class, null);
        WeatherPagerViewModel page = page(home, city);
        View cardView = LayoutInflater.from(home).inflate(R.layout.item_holder_hourly, null);
        new HourlyViewHolder(cardView, page).start();
        page.hourlyLive.setValue(stub.weather().hourlyForecast(city.key, 24, true, false, false)
                .subscribeOn(Schedulers.io()).blockingFirst());
        // The unspecified height lets the card grow to fit all its rows, and the layout then uses
        // that measured height.
        cardView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        cardView.layout(0, 0, 480, cardView.getMeasuredHeight());
        ((RecyclerView) cardView.findViewById(R.id.recycler_hours)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The tapped hour's click is recorded on the host, and its intent opens the detail screen.
        HourlyDetailActivity hour = stub.open(HourlyDetailActivity.class, shadowOf(home).getNextStartedActivity());
        RecyclerView rows = hour.findViewById(R.id.recycler_view);
        // The rows appear asynchronously, so the test waits up to two seconds for the first one.
        StubServerRule.waitFor(() -> rows.getChildCount() > 0, 2);
        // the wind speed row: its title, then the speed to one decimal and its unit
        View wind = rows.getChildAt(5);
        assertEquals(hour.getString(R.string.WindSpeed), ((TextView) wind.findViewById(R.id.tv_title)).getText().toString());
        // One or more digits, a point and exactly one digit, for example "7.5".
        assertTrue(((TextView) wind.findViewById(R.id.tv_value)).getText().toString().matches("\\d+\\.\\d"));
    }

    @Test
    public void moreHoursLeadsToPremium() {
        CityBean city = stub.saveCity("Berl");
        // The list screen reads its location from the data extra, so the location is looked up by
        // the saved city's key first.
        LocationBean location = stub.weather().locationByKey(city.key).subscribeOn(Schedulers.io()).blockingFirst();
        HourlyForecastActivity list = stub.open(HourlyForecastActivity.class,
                new Intent(stub.app(), HourlyForecastActivity.class).putExtra("data", location));
        View more = list.findViewById(R.id.btn_get120hour);
        // isShown requires the view and all its ancestors to be visible.
        assertTrue(more.isShown());
        more.performClick();
        assertEquals(PremiumActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hourlyListOfflineOffersRetry() throws Exception {
        CityBean city = stub.saveCity("Berl");
        LocationBean location = stub.weather().locationByKey(city.key).subscribeOn(Schedulers.io()).blockingFirst();
        // The server stops before the list opens, so its requests fail from the start.
        stub.stopServer();
        HourlyForecastActivity list = stub.open(HourlyForecastActivity.class,
                new Intent(stub.app(), HourlyForecastActivity.class).putExtra("data", location));
        // Waits up to five seconds for the retry button; the loading view must be gone by then.
        assertTrue(StubServerRule.waitFor(() -> list.findViewById(R.id.btn_refresh).isShown(), 5));
        assertEquals(View.GONE, list.findViewById(R.id.loading_view).getVisibility());
    }

    @Test
    public void minuteForecastFromTheCurrentCard() throws Exception {
        CityBean city = stub.saveCity("Berl");
        AppCompatActivity home = stub.open(AppCompatActivity.class, null);
        WeatherPagerViewModel page = page(home, city);
        View cardView = LayoutInflater.from(home).inflate(R.layout.item_holder_current, null);
        new CurrentWeatherHolder(cardView, page).start();
        WeatherRepository weather = stub.weather();
        // The current card is fed its conditions, daily, minute and hourly values directly instead
        // of waiting for the page's fetch.
        page.currentConditions.setValue(weather.currentCondition(city.key, true, false, false)
                .subscribeOn(Schedulers.io()).blockingFirst());
        page.dailyLive.setValue(weather.dailyForecast(city.key, 10, true, false, false)
                .subscribeOn(Schedulers.io()).blockingFirst());
        MinuteForecastBean minute = weather.fetchMinuteForecast(city.key, city.key).subscribeOn(Schedulers.io()).blockingFirst();
        // The minute value is wrapped as a successful Resource, the form minuteLive holds.
        page.minuteLive.setValue(Resource.success(minute));
        page.hourlyLive.setValue(weather.hourlyForecast(city.key, 24, true, false, false).subscribeOn(Schedulers.io()).blockingFirst());

        cardView.findViewById(R.id.ly_minute_forecast).performClick();
        // unpaid: the premium offer comes up over the minute screen
        assertEquals(PremiumActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Recorded starts come back in order, so the second pop is the minute screen started after
        // the premium offer.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(MinuteForecastActivity.class.getName(), open.getComponent().getClassName());
        MinuteForecastActivity screen = stub.open(MinuteForecastActivity.class, open);
        List<String> texts = AppStartTest.dump(screen, "minute-forecast");
        // The minute screen must show the summary's brief phrase somewhere among its texts.
        assertTrue(texts.toString(), texts.toString().contains(minute.getSummary().briefPhrase));
        RecyclerView bars = screen.findViewById(R.id.rv_minute);
        // The bar list has one adapter item per interval of the fetched forecast.
        assertEquals(minute.intervals.size(), bars.getAdapter().getItemCount());
    }
}
