package com.evbebex.weather.ui.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.channel.weather.forecast.R;
import com.evbebex.weather.App;
import com.evbebex.weather.StubServerRule;
import com.evbebex.weather.ui.style.StyleActivity;
import com.evbebex.weather.ui.style.StyleScreenTest;
import com.evbebex.weather.ui.widgetconfig.ClassicWidget21ConfigActivity;
import com.evbebex.weather.ui.widgetconfig.ClassicWidget42ConfigActivity;
import com.evbebex.weather.ui.widgetconfig.ImageBgDailyConfigActivity;
import com.evbebex.weather.ui.widgetconfig.SetLocationWidgetConfigActivity;
import com.evbebex.weather.ui.widgetconfig.WidgetAddLocationActivity;
import com.evbebex.weather.work.WidgetUpdateWork;
import com.evbebex.weather.work.RemoteUpdateWork;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.LocationBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.di.SingletonComponentImpl;
import app.di.WeatherState;
import app.widget.Alpha42Setting;
import app.weather.RemoteUpdateRepository;
import settings.AppSettings;

/*
 * A home-screen widget placed through the AppWidgetManager, with a city saved as the locations screen
 * saves it, redrawn through the app's update path (the remote update job it asks for, made by the app's worker
 * factory, then ErrorLogger.publishWeather) with the stub server's temperature and the city name.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetRedrawTest {
    @Rule public final StubServerRule stub = new StubServerRule();
    @Test
    public void placedWidgetShowsTheSavedCitysWeather() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SingletonComponentImpl graph = (SingletonComponentImpl) ((App) context).generatedComponent();
        RemoteUpdateRepository remote = graph.remoteUpdateRepository.get();
        // The city, stored and selected as the locations screen does.
        LocationBean city = Executors.newSingleThreadExecutor().submit(
                () -> RemoteUpdateRepository.requestCityByLocation(remote, 52.52f, 13.405f, true).blockingFirst()).get();
        AppSettings.setSelectLocation(city.getKey());

        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int widgetId = shadowOf(manager).createWidget(CWeatherWidget42.class, R.layout.widget_weather_medium);
        ShadowLooper.idleMainLooper();
        // Placed, before any weather is loaded: drawn with no data.
        assertEquals("--\u00b0", ((TextView) shadowOf(manager).getViewFor(widgetId).findViewById(R.id.tv_widget_temp)).getText().toString());

        // The remote update job the placed widget asks for (ErrorLogger.updateWidget: input "data" true), made by the
        // worker factory the app hands to WorkManager and run as WorkManager runs it, off the main thread.
        Data input = new Data.Builder().putBoolean("data", true).build();
        Executor executor = Executors.newSingleThreadExecutor();
        WorkerFactory factory = ((App) context).getWorkManagerConfiguration().getWorkerFactory();
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), input, new ArrayList<>(),
                new WorkerParameters.RuntimeExtras(), 0, 0, executor, new WorkManagerTaskExecutor(executor), factory, null, null);
        RemoteUpdateWork work = (RemoteUpdateWork) factory.createWorkerWithDefaultFallback(context,
                RemoteUpdateWork.class.getName(), parameters);
        ListenableWorker.Result result = Executors.newSingleThreadExecutor().submit(work::doWork).get();
        assertEquals(ListenableWorker.Result.success(), result);
        assertTrue(work.updateSucceeded);
        ShadowLooper.idleMainLooper();
        // The current conditions the job loaded from the stub server and published.
        CurrentConditionBean current = WeatherState.currentConditionData.getValue().getData();
        assertEquals(city.getKey(), current.getLocationKey());

        View view = shadowOf(manager).getViewFor(widgetId);
        String temp = ((TextView) view.findViewById(R.id.tv_widget_temp)).getText().toString();
        String cityName = ((TextView) view.findViewById(R.id.tv_widget_city)).getText().toString();
        System.out.println("[widget] " + cityName + " | " + temp);
        // The unit the app chose at its start for the locale (Fahrenheit for the US).
        float expected = AppSettings.getTempUnit() == 0 ? current.getTempC() : current.getTempF();
        assertEquals(Math.round(expected) + "\u00b0", temp);
        assertEquals(city.getLocationName(), cityName);
        assertEquals("Berlin", cityName);
    }

    // The config screen opened for a placed widget as the launcher opens it: opacity 40 % and another city, confirmed;
    // both are stored and the widget job the app asks for redraws the widget with them.
    @Test
    public void configScreenSetsOpacityAndCity() throws Exception {
        CityBean paris = stub.saveCity("Pari");
        stub.saveCity("Berl");
        Context context = stub.app();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int widgetId = shadowOf(manager).createWidget(CWeatherWidget42.class, R.layout.widget_weather_medium);
        ClassicWidget42ConfigActivity config = stub.open(ClassicWidget42ConfigActivity.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(context, ClassicWidget42ConfigActivity.class)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
        ((SeekBar) config.findViewById(R.id.seek_bar)).setProgress(40);
        assertEquals("40%", ((TextView) config.findViewById(R.id.tv_opacity)).getText().toString());
        config.findViewById(R.id.btn_location).performClick();
        Intent pick = shadowOf(config).getNextStartedActivity();
        WidgetAddLocationActivity picker = stub.open(WidgetAddLocationActivity.class, pick);
        ListView list = findList(picker.findViewById(android.R.id.content));
        StubServerRule.waitFor(() -> list.getCount() == 3, 5);
        int row = 1;
        while (!"Paris".equals(list.getItemAtPosition(row))) row++;
        list.performItemClick(null, row, row);
        assertTrue(picker.isFinishing());
        shadowOf(config).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertTrue(config.isFinishing());
        assertEquals(0.4f, context.getSharedPreferences("APP_WIDGET_SETTING", Context.MODE_PRIVATE)
                .getFloat("KEY_BACKGROUND_ALPHA_42" + widgetId, -1f), 0.001f);
        assertEquals(paris.getKey(), AppSettings.getWidgetLocationKey(widgetId));

        // The widget job the app enqueued for the city, run as WorkManager runs it when its delay is over.
        assertEquals(1, WorkManager.getInstance(context).getWorkInfosForUniqueWork(
                "WORK_UNIQUE_WIDGET_UPDATE_NAME" + paris.getKey()).get().size());
        assertEquals(ListenableWorker.Result.success(), runWidgetJob(widgetId).get());
        StubServerRule.waitFor(() -> "Paris".equals(((TextView) shadowOf(manager).getViewFor(widgetId)
                .findViewById(R.id.tv_widget_city)).getText().toString()), 3);
        View view = shadowOf(manager).getViewFor(widgetId);
        assertEquals("Paris", ((TextView) view.findViewById(R.id.tv_widget_city)).getText().toString());
        assertEquals(102, ((ImageView) view.findViewById(R.id.iv_widget_bg)).getImageAlpha());
        AppSettings.setWidgetLocationKey(widgetId, null); // AppSettings' prefs are static: the next test's widget 1 starts unset
    }

    // The daily widget's config screen previews the widget with its placeholders, not a blank black card.
    @Test
    public void configPreviewShowsTheWidgetsPlaceholders() {
        Context context = stub.app();
        int widgetId = shadowOf(AppWidgetManager.getInstance(context)).createWidget(WeatherDailyWidget.class, R.layout.widget_weather_list);
        ImageBgDailyConfigActivity config = stub.open(ImageBgDailyConfigActivity.class, new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(context, ImageBgDailyConfigActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
        assertEquals("--\u00b0", ((TextView) config.findViewById(R.id.tv_widget_temp)).getText().toString());
        assertEquals("--", ((TextView) config.findViewById(R.id.tv_widget_row_0)).getText().toString());
    }

    // A widget following "my location" (-1), recording location permitted: the widget job locates the device again.
    @Test
    public void myLocationWidgetShowsTheLocatedCity() throws Exception {
        Context context = stub.app();
        stub.app().getPreferences().edit().putBoolean("record_location_permisson", true).commit();
        shadowOf(stub.app()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.Location here = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
        here.setLatitude(48.857);
        here.setLongitude(2.352);
        here.setTime(System.currentTimeMillis());
        android.location.LocationManager locations = context.getSystemService(android.location.LocationManager.class);
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER, here);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int widgetId = shadowOf(manager).createWidget(CWeatherWidget42.class, R.layout.widget_weather_medium);
        AppSettings.setWidgetLocationKey(widgetId, "-1");
        java.util.concurrent.Future<ListenableWorker.Result> done = runWidgetJob(widgetId);
        StubServerRule.waitFor(done::isDone, 5); // the fused client answers on the main looper
        assertEquals(ListenableWorker.Result.success(), done.get());
        StubServerRule.waitFor(() -> "Paris".equals(((TextView) shadowOf(manager).getViewFor(widgetId)
                .findViewById(R.id.tv_widget_city)).getText().toString()), 3);
        assertEquals("Paris", ((TextView) shadowOf(manager).getViewFor(widgetId).findViewById(R.id.tv_widget_city)).getText().toString());
    }

    // The widget gallery (styles, tab 1): a widget is picked, its config screen confirms, the launcher pins it and
    // the pin callback reaches the receivers the code registers for it (config screen and gallery).
    @Test
    public void galleryPinCallbackReachesItsReceivers() throws Exception {
        stub.saveCity("Berl");
        Context context = stub.app();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        shadowOf(manager).setRequestPinAppWidgetSupported(true);
        Intent configure = galleryPick(2); // the 4x2 classic widget
        ClassicWidget42ConfigActivity config = stub.open(ClassicWidget42ConfigActivity.class, configure);
        config.findViewById(R.id.btn_done).performClick();
        ShadowLooper.idleMainLooper();
        int[] pinned = manager.getAppWidgetIds(new ComponentName(context, CWeatherWidget42.class));
        assertEquals(1, pinned.length);
        // The config screen's receiver took the pinned id, stored its settings and closed; the gallery's toasted too.
        assertEquals(pinned[0], config.widgetId);
        assertTrue(config.isFinishing());
        assertEquals(0f, new Alpha42Setting(context).getAlpha(pinned[0]), 0f);
        assertTrue(context.getSharedPreferences("APP_WIDGET_SETTING", Context.MODE_PRIVATE).contains("KEY_BACKGROUND_ALPHA_42" + pinned[0]));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(context.getString(R.string.successfully), ShadowToast.getTextOfLatestToast());
    }

    // The SetLocation widgets (here ClockSense) from the gallery: the city picked on their config screen is stored
    // under the id of the widget the launcher pins.
    @Test
    public void galleryPinsACityWidget() throws Exception {
        CityBean berlin = stub.saveCity("Berl");
        Context context = stub.app();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        shadowOf(manager).setRequestPinAppWidgetSupported(true);
        Intent configure = galleryPick(5);
        SetLocationWidgetConfigActivity config = stub.open(SetLocationWidgetConfigActivity.class, configure);
        ListView cities = findList(config.findViewById(android.R.id.content));
        StubServerRule.waitFor(() -> cities.getCount() == 2, 5);
        assertEquals("Berlin", cities.getItemAtPosition(1));
        cities.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        int[] pinned = manager.getAppWidgetIds(new ComponentName(context, ClockSenseWidget.class));
        assertEquals(1, pinned.length);
        assertEquals(pinned[0], config.appWidgetId);
        assertTrue(config.isFinishing());
        assertEquals(berlin.getKey(), AppSettings.getWidgetLocationKey(pinned[0]));
        assertEquals(context.getString(R.string.successfully), ShadowToast.getTextOfLatestToast());
    }

    // The gallery's first card has its preview, so a finger's tap reaches it and opens its widget's config screen.
    @Test
    public void galleryCardTapOpensItsConfigScreen() throws Exception {
        shadowOf(AppWidgetManager.getInstance(stub.app())).setRequestPinAppWidgetSupported(true);
        assertEquals(ClassicWidget21ConfigActivity.class.getName(), galleryPick(0).getComponent().getClassName());
    }

    // Widgets of two cities, drawn by their city's job; the launcher's later update leaves each its own city.
    @Test
    public void cityWidgetsKeepTheirCityAfterAnUpdate() throws Exception {
        int sydney = cityWidget(stub.saveCity("Sydn"), "Sydney");
        int cairo = cityWidget(stub.saveCity("Cair"), "Cairo");
        stub.saveCity("Toky");
        Context context = stub.app();
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(context, CWeatherWidget42.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{sydney, cairo}));
        ShadowLooper.idleMainLooper();
        assertEquals("Sydney", text(sydney, R.id.tv_widget_city));
        assertEquals("Cairo", text(cairo, R.id.tv_widget_city));
        AppSettings.setWidgetLocationKey(sydney, null);
        AppSettings.setWidgetLocationKey(cairo, null);
    }

    // A 4x2 widget of Sydney while Cairo is selected shows Sydney's high/low for today.
    @Test
    public void cityWidget42ShowsItsCitysHighLow() throws Exception {
        CityBean sydney = stub.saveCity("Sydn");
        stub.saveCity("Cair");
        int widgetId = cityWidget(sydney, "Sydney");
        com.evbebex.weatherapi.forecast.DailyForecastItemBean today = Executors.newSingleThreadExecutor().submit(() ->
                WidgetUpdateWork.fetch(stub.weather(), sydney.getKey()).getDaily().getDailyForecasts().get(0)).get();
        assertEquals(AppSettings.getTempUnit() == 0 ? today.getTempMaxC() + "\u00b0/" + today.getTempMinC() + "\u00b0"
                : today.getTempMaxF() + "\u00b0/" + today.getTempMinF() + "\u00b0", text(widgetId, R.id.tv_widget_high_low));
        AppSettings.setWidgetLocationKey(widgetId, null);
    }

    // A daily widget of Sydney, on a device in another time zone, names its first row by Sydney's day.
    @Test
    public void dailyWidgetNamesItsCitysDays() throws Exception {
        CityBean sydney = stub.saveCity("Sydn");
        int widgetId = cityWidget(WeatherDailyWidget.class, sydney, "Sydney");
        long today = Executors.newSingleThreadExecutor().submit(() -> WidgetUpdateWork.fetch(stub.weather(), sydney.getKey())
                .getDaily().getDailyForecasts().get(0).getEpochDateMillis()).get();
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("EEE", java.util.Locale.getDefault());
        day.setTimeZone(java.util.TimeZone.getTimeZone("Australia/Sydney"));
        assertTrue(text(widgetId, R.id.tv_widget_row_0).startsWith(day.format(new java.util.Date(today)) + " "));
        AppSettings.setWidgetLocationKey(widgetId, null);
    }

    // The transparent daily widget is drawn on a see-through background.
    @Test
    public void transparentDailyWidgetIsSeeThrough() throws Exception {
        int widgetId = cityWidget(WeatherTransparentDailyWidget.class, stub.saveCity("Sydn"), "Sydney");
        assertEquals(0, ((ImageView) shadowOf(AppWidgetManager.getInstance(stub.app())).getViewFor(widgetId).findViewById(R.id.iv_widget_bg)).getImageAlpha());
        AppSettings.setWidgetLocationKey(widgetId, null);
    }

    private int cityWidget(CityBean city, String name) throws Exception {
        return cityWidget(CWeatherWidget42.class, city, name);
    }

    // A widget placed for the city and drawn by the city's widget job, as WorkManager runs it.
    private int cityWidget(Class<? extends android.appwidget.AppWidgetProvider> provider, CityBean city, String name) throws Exception {
        Context context = stub.app();
        int widgetId = shadowOf(AppWidgetManager.getInstance(context)).createWidget(provider, R.layout.widget_weather_medium);
        AppSettings.setWidgetLocationKey(widgetId, city.getKey());
        assertEquals(ListenableWorker.Result.success(), runWidgetJob(widgetId).get());
        StubServerRule.waitFor(() -> name.equals(text(widgetId, R.id.tv_widget_city)), 3);
        assertEquals(name, text(widgetId, R.id.tv_widget_city));
        return widgetId;
    }

    // The widget's job, run as WorkManager runs it when its delay is over.
    private java.util.concurrent.Future<ListenableWorker.Result> runWidgetJob(int widgetId) {
        Context context = stub.app();
        Data input = new Data.Builder().putIntArray("w_id", new int[]{widgetId}).build();
        Executor executor = Executors.newSingleThreadExecutor();
        WorkerFactory factory = stub.app().getWorkManagerConfiguration().getWorkerFactory();
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), input, new ArrayList<>(),
                new WorkerParameters.RuntimeExtras(), 0, 0, executor, new WorkManagerTaskExecutor(executor), factory, null, null);
        WidgetUpdateWork work = (WidgetUpdateWork) factory.createWorkerWithDefaultFallback(context,
                WidgetUpdateWork.class.getName(), parameters);
        return Executors.newSingleThreadExecutor().submit(work::doWork);
    }

    private String text(int widgetId, int viewId) {
        return ((TextView) shadowOf(AppWidgetManager.getInstance(stub.app())).getViewFor(widgetId).findViewById(viewId)).getText().toString();
    }

    // Opens the widget gallery (styles, tab 1), taps the widget at the position and returns the config screen it opens.
    private Intent galleryPick(int position) {
        StyleActivity style = stub.open(StyleActivity.class, new Intent(stub.app(), StyleActivity.class));
        ((ViewPager2) style.findViewById(R.id.style_pager)).setCurrentItem(1, false);
        StubServerRule.waitFor(() -> false, 1);
        Fragment gallery = null;
        for (Fragment f : style.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof app.lorroro.LorroRoFragment) gallery = c;
            }
        }
        RecyclerView list = gallery.requireView().findViewById(R.id.recycler_view);
        StubServerRule.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
            return list.findViewHolderForAdapterPosition(position).itemView.getHeight() > 0; // its preview drawn
        }, 5);
        StyleScreenTest.tap(list, list.findViewHolderForAdapterPosition(position).itemView);
        Intent configure = shadowOf(style).getNextStartedActivity();
        assertEquals("ACTION_CONFIG_PIN", configure.getAction());
        return configure;
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
