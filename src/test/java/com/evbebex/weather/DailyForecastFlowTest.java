/*
 * Robolectric tests of the daily forecast screens against the stub server rule. The first test
 * wires the pieces by hand. It saves a city through the DI graph's repositories, runs a
 * WeatherPagerViewModel to load it, binds a DailyForecastHolder to an inflated card, and follows
 * the intents started on the way into the list and detail activities. The row and detail texts are
 * checked against forecast data read back from the repository. The remaining tests use the rule's
 * saveCity and open helpers. They cover the list's row count, the offline snackbar, the detail
 * rows' layout and the premium button.
 */
package com.evbebex.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.channel.weather.forecast.R;
import com.evbebex.weather.ui.daily.DailyForecastActivity;
import com.evbebex.weather.ui.dailydetail.DailyDetailActivity;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;
import com.evbebex.weather.ui.premium.PremiumActivity;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.LocationBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.di.SingletonComponentImpl;
import app.weather.RemoteUpdateRepository;
import app.weather.WeatherRepository;
import app.weather.holders.DailyForecastHolder;
import settings.AppSettings;

/*
 * The daily card's "more" opens the daily list of the saved city with the stub server's days; tapping a day
 * opens its detail with that day's maximum temperature. The list's "45 days" button opens premium; offline with
 * nothing cached the list shows the network-error snackbar.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DailyForecastFlowTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();
    /**
     * The helper alternates a 100 ms sleep with main-looper idling 30 times, about three seconds.
     * Background work gets time to post results, and the main thread then runs them.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void dailyListThenDayDetail() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // The generated component is cast to its implementation class to reach the repository
        // providers directly.
        SingletonComponentImpl graph = (SingletonComponentImpl) app.generatedComponent();
        WeatherRepository weather = graph.weatherRepository.get();
        RemoteUpdateRepository cities = graph.remoteUpdateRepository.get();
        CityBean city = weather.apiService.requestAutocompleteCitys("Berl", "en").blockingFirst().get(0);
        // setLocations runs on the io scheduler, and blockingAwait holds the test until the write
        // finishes, before the settings point at the city.
        io.reactivex.Completable.fromAction(() -> cities.setLocations(Collections.singletonList(city)))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingAwait();
        AppSettings.setSelectLocation(city.key);
        // Unit 0 is Celsius, which matches the getTempMaxC values the rows are checked against.
        AppSettings.setTempUnit(0);

        // the home page's daily card for the saved city
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The view model is built directly, with no fragment. Its fetch is subscribed without
        // handlers, and settle gives it time to finish before currentLocation is checked.
        WeatherPagerViewModel page = new WeatherPagerViewModel(app, weather, cities);
        page.fetchWeather(AppSettings.getSelectLocation()).subscribe();
        settle();
        assertNotNull(page.currentLocation());
        // The card is inflated with a null parent in the bare host activity, so the intent started
        // by "more" is recorded on home's shadow.
        View card = LayoutInflater.from(home).inflate(R.layout.item_holder_daily, null);
        new DailyForecastHolder(card, page);
        card.findViewById(R.id.btn_more).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(DailyForecastActivity.class.getName(), open.getComponent().getClassName());

        // The list is built from the recorded intent, so it receives whatever extras the card put
        // there.
        DailyForecastActivity list = Robolectric.buildActivity(DailyForecastActivity.class, open).setup().visible().get();
        settle();
        // The expected days are read with 15 days requested and the last flag true. Their count
        // must equal the adapter's item count.
        List<DailyForecastItemBean> days = weather.dailyForecast(city.key, 15, true, false, true)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingFirst()
                .getData().dailyForecasts;
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // A layout 4000 pixels tall makes the recycler bind more than a screen's worth of rows, so
        // position 1 has a holder to inspect.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 4000);
        assertEquals(days.size(), recycler.getAdapter().getItemCount());
        View second = recycler.findViewHolderForAdapterPosition(1).itemView;
        // A row shows the maximum in the default locale as an arrow, the number and a degree sign.
        // For example, a maximum of 7 reads "↑7°".
        assertEquals(String.format(Locale.getDefault(), "↑%d°", days.get(1).getTempMaxC()),
                ((TextView) second.findViewById(R.id.tv_day_temp)).getText().toString());
        assertEquals(list.getString(R.string.night), ((TextView) second.findViewById(R.id.tv_night)).getText().toString());

        second.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(DailyDetailActivity.class.getName(), detail.getComponent().getClassName());
        DailyDetailActivity dayScreen = Robolectric.buildActivity(DailyDetailActivity.class, detail).setup().visible().get();
        ShadowLooper.idleMainLooper();
        // The detail screen shows the same maximum without the arrow. dump also saves it as
        // target/daily-detail.png.
        String max = String.format(Locale.getDefault(), "%d°", days.get(1).getTempMaxC());
        List<String> texts = AppStartTest.dump(dayScreen, "daily-detail");
        assertTrue(texts.toString(), texts.contains(max));
    }

    @Test
    public void dailyListShowsTheFifteenDaysItAsksFor() {
        CityBean city = stub.saveCity("Berl");
        WeatherRepository weather = stub.weather();
        // home stored the city's 10 days and read them back on a later visit
        for (int visit = 0; visit < 2; visit++) {
            // blockingLast waits until every emission of a pass has gone through, so the stored
            // days are in place before the list opens.
            weather.dailyForecast(city.key, 10, true, true, false).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingLast();
        }
        // The location record goes in the "data" extra, which the list reads its city from.
        LocationBean location = weather.locationByKey(city.key).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingFirst();
        DailyForecastActivity list = stub.open(DailyForecastActivity.class,
                new Intent(stub.app(), DailyForecastActivity.class).putExtra("data", location));
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // The result of this wait is ignored. The assertion below fails if the count never reaches
        // 15, as it would if the list reused the 10 stored days.
        StubServerRule.waitFor(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == 15, 10);
        assertEquals(15, recycler.getAdapter().getItemCount());
    }

    @Test
    public void dailyListOfflineSaysTheNetworkFailed() throws Exception {
        CityBean city = stub.saveCity("Berl");
        LocationBean location = stub.weather().locationByKey(city.key).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingFirst();
        // The location is read before the server stops, because every request made afterwards
        // fails.
        stub.stopServer();
        DailyForecastActivity list = stub.open(DailyForecastActivity.class,
                new Intent(stub.app(), DailyForecastActivity.class).putExtra("data", location));
        // Nothing cached and the server down: the list says so rather than staying empty without a word.
        StubServerRule.waitFor(() -> list.findViewById(com.google.android.material.R.id.snackbar_text) != null, 10);
        // The snackbar's text view is found by the Material library's own id among the activity's
        // views.
        TextView message = list.findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull(message);
        assertEquals(list.getString(R.string.wearing_network_connect_error), message.getText().toString());
    }

    @Test
    public void dayTappedOnTheCardShowsItsRowsWhole() {
        CityBean city = stub.saveCity("Berl");
        AppCompatActivity home = stub.open(AppCompatActivity.class, null);
        WeatherPagerViewModel page = new WeatherPagerViewModel(stub.app(), stub.weather(), stub.graph().remoteUpdateRepository.get());
        page.fetchWeather(city.key).subscribe();
        StubServerRule.waitFor(() -> page.currentLocation() != null, 5);
        View card = LayoutInflater.from(home).inflate(R.layout.item_holder_daily, null);
        DailyForecastHolder holder = new DailyForecastHolder(card, page);
        // The holder's forecasts are assigned and updateForecasts is called directly, so the card
        // shows a known 10-day answer without waiting on the view model.
        holder.forecasts = stub.weather().dailyForecast(city.key, 10, true, false, false)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingFirst().getData();
        holder.updateForecasts();
        RecyclerView days = card.findViewById(R.id.recycler_view);
        // With an unspecified height the card takes its full natural height, so every row is laid
        // out and child 1 exists.
        card.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        card.layout(0, 0, 480, card.getMeasuredHeight());
        // the card's rows show the day's sunrise
        assertTrue(((TextView) days.getChildAt(1).findViewById(R.id.tv_sunrise)).getText().toString().startsWith(home.getString(R.string.sunrise) + " "));
        days.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        // The detail opens from the intent the row click recorded on home's shadow.
        DailyDetailActivity day = stub.open(DailyDetailActivity.class, shadowOf(home).getNextStartedActivity());
        RecyclerView rows = day.findViewById(R.id.recycler_day);
        View root = day.getWindow().getDecorView();
        // The window is laid out at 480 by 800 so row bounds are real. Taking the child at the
        // adapter's last position relies on every row being attached to the list.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // the last row (sunrise) fits inside the list
        View last = rows.getChildAt(rows.getAdapter().getItemCount() - 1);
        assertEquals(day.getString(R.string.sunrise), ((TextView) last.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(last.getBottom() <= rows.getHeight());
    }

    @Test
    public void fortyFiveDaysOpensPremium() {
        CityBean city = stub.saveCity("Berl");
        LocationBean location = stub.weather().locationByKey(city.key)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingFirst();
        DailyForecastActivity list = stub.open(DailyForecastActivity.class,
                new Intent(stub.app(), DailyForecastActivity.class).putExtra("data", location));
        // No forecast is loaded before the button is pressed. Only the class of the started intent
        // is checked.
        list.findViewById(R.id.btn_get45day).performClick();
        Intent premium = shadowOf(list).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
    }
}
