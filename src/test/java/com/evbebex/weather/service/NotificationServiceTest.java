/*
 * Exercises the ongoing weather notification and the daily brief end to end under Robolectric,
 * against the stub server that the rule in the stub field provides. Most tests first write
 * settings into AppSettings' preferences and start NotificationService or one of the app's
 * screens. They then run a worker built by the app's own worker factory on a separate thread, idle
 * the main looper so posted work lands, and read back what the shadow NotificationManager holds.
 * runWorker and runQueuedUpdate share that worker-running pattern. Expected values are fetched
 * from the same stub server, so the assertions hold for whatever weather it serves.
 */
package com.evbebex.weather.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.channel.weather.forecast.R;
import com.evbebex.weather.App;
import com.evbebex.weather.StubServerRule;
import com.evbebex.weather.service.brief.DailyBriefWeatherService;
import com.evbebex.weather.ui.brief.BriefActivity;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.ui.setting.SettingActivity;
import com.evbebex.weather.work.DailyWeatherWork;
import com.evbebex.weather.work.PeriodicTasksWork;
import com.evbebex.weatherapi.alerts.AlertBean;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weather.work.RemoteUpdateWork;
import com.evbebex.weatherapi.locations.CityBean;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.di.SingletonComponentImpl;
import app.ui.tasks.TaskRunnable;
import app.weather.WeatherRepository;
import io.reactivex.schedulers.Schedulers;
import settings.AppSettings;
import app.display.PreferenceHelper;

/*
 * The ongoing weather notification: a saved city, Celsius, the colour style stored and the switch on,
 * the service posts the stub server's temperature in the colour layout; switching off removes it.
 * Styles 2-4 post their builders' layouts. The app's start queues the hourly location push; the periodic check
 * locates the device and posts the located city's alert.
 * The daily brief: daily weather switched on in settings schedules the daily work; the work posts
 * the brief notification whose tap opens the brief screen with today's values.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    /**
     * Each test gets the stub server, the app and the helpers returningUser, saveCity, open,
     * weather and waitFor through this field.
     */
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Test
    public void postsThenRemovesTheWeatherNotification() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // The repository is reached through the provider on the app's generated component, cast to
        // its implementation class.
        WeatherRepository repository = ((SingletonComponentImpl) app.generatedComponent()).weatherRepository.get();
        // The first city the stub server offers for the prefix is the one saved, selected and
        // later shown.
        CityBean city = repository.apiService.requestAutocompleteCitys("Berl", "en").blockingFirst().get(0);
        // The insert runs on its own thread; join gives up after 10 seconds without failing, so a
        // slower insert would leave the city unsaved when the settings below name it.
        Thread save = new Thread(() -> repository.getDao().insertCities(city));
        save.start();
        save.join(10000);
        AppSettings.setCurrentCityKey(city.getKey());
        // Theme 1 is the colour style, which is why the layout check below expects
        // notification_color_weather.
        PreferenceHelper.putInt(AppSettings.prefs, "KEY_NOTIFICATION_THEME", 1);
        // Unit 0 is Celsius, matching the getTempC value used for the expected text.
        AppSettings.setTempUnit(0);
        AppSettings.setNotificationSwitch(true);

        // start only asks the app to start the service; Robolectric records the intent instead of
        // running it, so the test builds the service from that intent and delivers the start
        // command itself.
        NotificationService.start(app);
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        Robolectric.buildService(NotificationService.class, started).create().startCommand(0, 1);

        // The update job the settings screen's refresh schedules, made by the app's worker factory.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), new Data.Builder().putBoolean("data", true).build(),
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        // The worker comes from the factory in the app's WorkManager configuration, so it is built
        // as WorkManager would build it in the app.
        Worker work = (Worker) app.getWorkManagerConfiguration().getWorkerFactory()
                .createWorkerWithDefaultFallback(app, RemoteUpdateWork.class.getName(), params);
        AtomicReference<ListenableWorker.Result> result = new AtomicReference<>();
        // doWork is synchronous and runs off the test thread; after the 20-second join the result
        // stays null if it has not returned, and the equality check then fails.
        Thread worker = new Thread(() -> result.set(work.doWork()));
        worker.start();
        worker.join(20000);
        assertEquals(ListenableWorker.Result.success(), result.get());
        // Runs the main-thread work the update posted before the notification is inspected.
        ShadowLooper.idleMainLooper();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(NotificationService.NOTIFICATION_ID);
        assertNotNull(notification);
        // Applying the RemoteViews into a throwaway FrameLayout gives real TextViews to read.
        View content = notification.contentView.apply(app, new FrameLayout(app));
        // Expected text is the Celsius temperature rounded with a degree sign appended, for
        // example 12.6 becomes "13°"; subscribeOn moves the fetch off the test thread before
        // blockingFirst waits.
        String temp = Math.round(repository.currentCondition(city.getKey(), true, false, false)
                .subscribeOn(Schedulers.io()).blockingFirst()
                .getData().getTempC()) + "\u00b0";
        // Printed for diagnosis only; nothing is asserted on the location text.
        System.out.println("[notification] " + ((TextView) content.findViewById(R.id.tv_location)).getText() + " | "
                + ((TextView) content.findViewById(R.id.tv_temp)).getText());
        assertEquals(temp, ((TextView) content.findViewById(R.id.tv_temp)).getText().toString());
        assertEquals(R.layout.notification_color_weather, notification.contentView.getLayoutId());

        // Turning the switch off and idling must clear the notification under the same id.
        AppSettings.setNotificationSwitch(false);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(manager).getNotification(NotificationService.NOTIFICATION_ID));
    }

    // A returning user who consented to recording location starts the app (the switch on, as by default): the start
    // queues the remote update, and when it has run the weather notification is posted.
    @Test
    public void consentingStartEndsInTheNotification() throws Exception {
        // Work already queued under the update's unique name is recorded first, so runQueuedUpdate
        // can tell which item this start added.
        List<WorkInfo> before = queued();
        stub.returningUser();
        stub.saveCity("Berl");
        stub.open(MainActivity.class, new Intent(stub.app(), MainActivity.class));
        // Five seconds of fake time pass, so main-thread callbacks delayed up to that long run.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS); // the start's deferred jobs
        assertNotNull(runQueuedUpdate(before));
    }

    // The switch off at the start (nothing queued), then turned on in settings: it ends in the notification too.
    @Test
    public void switchTurnedOnEndsInTheNotification() throws Exception {
        List<WorkInfo> before = queued();
        stub.returningUser();
        stub.saveCity("Berl");
        // The switch is off before the looper idles, so the click on the settings row, not the
        // start, must be what queues the update that runQueuedUpdate looks for.
        AppSettings.setNotificationSwitch(false);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        SettingActivity settings = stub.open(SettingActivity.class, new Intent(stub.app(), SettingActivity.class));
        settings.findViewById(R.id.ly_switch_notification).performClick();
        assertNotNull(runQueuedUpdate(before));
    }

    // Runs the worker that the app's worker factory makes for the type, on a thread of its own as WorkManager runs it.
    private ListenableWorker.Result runWorker(Class<? extends Worker> type) throws Exception {
        App app = stub.app();
        // Data.EMPTY passes no input, unlike the update runs elsewhere that pass "data" true;
        // Runnable::run is the background executor the params carry.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        Worker work = (Worker) app.getWorkManagerConfiguration().getWorkerFactory()
                .createWorkerWithDefaultFallback(app, type.getName(), params);
        AtomicReference<ListenableWorker.Result> result = new AtomicReference<>();
        Thread worker = new Thread(() -> result.set(work.doWork()));
        worker.start();
        worker.join(20000);
        // Null if doWork had not returned within the 20 seconds.
        return result.get();
    }

    private List<WorkInfo> queued() throws Exception {
        // Future.get blocks until WorkManager answers; the list holds every item under that unique
        // name, in any state.
        return WorkManager.getInstance(stub.app()).getWorkInfosForUniqueWork("WORK_UNIQUE_UPDATE_NAME").get();
    }

    // The remote update the app newly queued, run as WorkManager runs it when its delay is over;
    // the notification service it starts, and the notification it posts.
    private Notification runQueuedUpdate(List<WorkInfo> before) throws Exception {
        App app = stub.app();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The shadow LocationManager reports an enabled network provider whose last known fix is
        // Berlin, with the current time as its timestamp.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER); // the device is in Berlin
        here.setLatitude(52.52);
        here.setLongitude(13.405);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        // Passes only if some ENQUEUED item has an id missing from before; an item queued before
        // the start does not count.
        assertTrue(queued().stream().anyMatch(w -> w.getState() == WorkInfo.State.ENQUEUED
                && before.stream().noneMatch(b -> b.getId().equals(w.getId()))));
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), new Data.Builder().putBoolean("data", true).build(),
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        Worker work = (Worker) app.getWorkManagerConfiguration().getWorkerFactory()
                .createWorkerWithDefaultFallback(app, RemoteUpdateWork.class.getName(), params);
        // Submitted to an executor rather than joined, so completion can be polled while the main
        // looper stays free to deliver callbacks.
        java.util.concurrent.Future<ListenableWorker.Result> done = java.util.concurrent.Executors.newSingleThreadExecutor().submit(work::doWork);
        StubServerRule.waitFor(done::isDone, 20); // the location client answers on the main looper
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedService();
        // The update must have asked for NotificationService; its recorded intent is then started
        // by hand as in the first test.
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(NotificationService.class, started).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        // Null if nothing was posted under the weather notification's id, which the callers assert
        // against.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(NotificationService.NOTIFICATION_ID);
    }

    @Test
    public void stylesTwoToFourPostTheirBuildersLayouts() throws Exception {
        App app = stub.app();
        stub.saveCity("Berl");
        AppSettings.setNotificationSwitch(true);
        // get() returns the service instance, so updateNotification can be called directly for
        // each style.
        NotificationService service = Robolectric.buildService(NotificationService.class).create().startCommand(0, 1).get();
        runWorker(RemoteUpdateWork.class);
        ShadowLooper.idleMainLooper();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Both arrays are indexed by style - 2: styles 2 and 3 share the black layout and differ
        // in the row their expanded view must contain, while style 4 uses the hourly chart layout
        // and its 0 skips the row check.
        int[] small = {R.layout.notification_black_weather, R.layout.notification_black_weather, R.layout.notification_hourly_chart};
        int[] row = {R.id.tv_week_day, R.id.tv_hourly_time, 0};
        for (int style = 2; style <= 4; style++) {
            PreferenceHelper.putInt(AppSettings.prefs, "KEY_NOTIFICATION_THEME", style);
            // Rewriting the theme and calling updateNotification reposts under the same id, so
            // each pass reads the newest notification.
            service.updateNotification();
            Notification notification = shadowOf(manager).getNotification(NotificationService.NOTIFICATION_ID);
            assertEquals(small[style - 2], notification.contentView.getLayoutId());
            if (row[style - 2] != 0) {
                assertNotNull(notification.bigContentView.apply(app, new FrameLayout(app)).findViewById(row[style - 2]));
            }
        }
        // After the loop the last style posted is 4, whose expanded view must be the big hourly
        // chart layout.
        assertEquals(R.layout.notification_hourly_chart_big, shadowOf(manager)
                .getNotification(NotificationService.NOTIFICATION_ID).bigContentView.getLayoutId());
        // Its expanded view: the background fills it, the words are white on it and the chart spans its width.
        View big = shadowOf(manager).getNotification(NotificationService.NOTIFICATION_ID).bigContentView.apply(app, new FrameLayout(app));
        // Measured at exactly 480 px wide with unbounded height and then laid out at that size;
        // before layout every view reports width 0, so the chart check would fail.
        big.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        big.layout(0, 0, 480, big.getMeasuredHeight());
        assertEquals(480, big.findViewById(R.id.img_chart).getWidth());
        assertEquals(android.widget.ImageView.ScaleType.FIT_XY, ((android.widget.ImageView) big.findViewById(R.id.img_bg)).getScaleType());
        assertEquals(android.graphics.Color.WHITE, ((TextView) big.findViewById(R.id.tv_location)).getCurrentTextColor());
    }

    // Started before any weather is known (a first start): the service goes foreground at once, under the
    // weather notification's id, which the weather's notification later takes over.
    @Test
    public void startBeforeTheWeatherGoesForegroundAtOnce() {
        AppSettings.setNotificationSwitch(true);
        // No city is saved and no worker runs here, so the foreground id comes from the start
        // command alone.
        NotificationService service = Robolectric.buildService(NotificationService.class).create().startCommand(0, 1).get();
        assertEquals(NotificationService.NOTIFICATION_ID, shadowOf(service).getLastForegroundNotificationId());
    }

    // The 24-hour clock: the hourly chart style's hours read 14, not 14 PM.
    @Test
    public void hourlyChartHoursFollowTheTwentyFourHourClock() throws Exception {
        App app = stub.app();
        stub.saveCity("Berl");
        // Time format 1 is the 24-hour clock and theme 4 the hourly chart style, whose expanded
        // view holds the hours.
        AppSettings.setTimeFormat(1);
        PreferenceHelper.putInt(AppSettings.prefs, "KEY_NOTIFICATION_THEME", 4);
        AppSettings.setNotificationSwitch(true);
        Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);
        runWorker(RemoteUpdateWork.class);
        ShadowLooper.idleMainLooper();
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(NotificationService.NOTIFICATION_ID);
        android.view.ViewGroup hours = notification.bigContentView.apply(app, new FrameLayout(app)).findViewById(R.id.notification_linear);
        // An empty strip fails at once instead of passing the loop vacuously.
        assertTrue(hours.getChildCount() > 0);
        for (int i = 0; i < hours.getChildCount(); i++) {
            String hour = ((TextView) hours.getChildAt(i).findViewById(R.id.tv_noti_hours_time)).getText().toString();
            // One or two digits only: "14" passes, "2 PM" or "14:00" fail, and the hour text is
            // the failure message.
            assertTrue(hour, hour.matches("\\d{1,2}"));
        }
    }

    @Test
    public void appStartQueuesTheLocationPushAndThePeriodicCheckPostsTheLocatedAlert() throws Exception {
        App app = stub.app();
        // commit, not apply, so the consent flag is stored before the task below reads it.
        app.getPreferences().edit().putBoolean("record_location_permisson", true).commit();
        // Runs the TaskRunnable built with 4 on the test thread; exactly one item must then exist
        // under the periodic location push name.
        new TaskRunnable(app, 4).run();
        assertEquals(1, androidx.work.WorkManager.getInstance(app).getWorkInfosForUniqueWork("WORK_UNIQUE_PERIODIC_LOCATION_PUSH").get().size());

        // Fine location is granted and the network provider reports a Sydney fix for the periodic
        // check to locate.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(-33.869);
        here.setLongitude(151.209);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        runWorker(PeriodicTasksWork.class);

        // The stub server's alerts follow its weather: Sydney's first alert now, if any, is the one posted.
        List<AlertBean> alerts = stub.weather().apiService.requestAlert("22889", "en", true).blockingFirst();
        Notification alert = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(3);
        System.out.println("[alert] " + alerts.size() + " " + (alert == null ? null : alert.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // No alerts means nothing posted under id 3; otherwise the title is the located city and
        // the text is the first alert's description.
        if (alerts.isEmpty()) {
            assertNull(alert);
        } else {
            assertEquals("Sydney", alert.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals(alerts.get(0).getDescriptionString(), alert.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        }
    }

    @Test
    public void dailyBriefNotificationOpensTheBrief() throws Exception {
        App app = stub.app();
        CityBean city = stub.saveCity("Berl");
        AppSettings.setTempUnit(0);
        SettingActivity settings = stub.open(SettingActivity.class, new Intent(app, SettingActivity.class));
        // Clicking the daily-weather switch row must queue exactly one item under the daily
        // weather name.
        settings.findViewById(R.id.ly_switch_weather_daily).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, androidx.work.WorkManager.getInstance(app).getWorkInfosForUniqueWork("WORK_UNIQUE_DAILY_WEATHER").get().size());

        assertEquals(ListenableWorker.Result.success(), runWorker(DailyWeatherWork.class));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(DailyBriefWeatherService.NOTIFICATION_ID);
        assertNotNull(notification);
        // The intent saved behind the content PendingIntent is what a tap would start; opening
        // BriefActivity with it checks the tap's target and extras.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(BriefActivity.class.getName(), tap.getComponent().getClassName());
        BriefActivity brief = stub.open(BriefActivity.class, tap);
        ShadowLooper.idleMainLooper();
        // Today is the first daily item the stub server returns for the city, the reference for
        // the brief's high and low.
        DailyForecastItemBean today = stub.weather().dailyForecast(city.getKey(), 10, false, false, false)
                .subscribeOn(Schedulers.io()).blockingFirst().getData().getDailyForecasts().get(0);
        System.out.println("[brief] " + ((TextView) brief.findViewById(R.id.tv_location)).getText() + " | "
                + ((TextView) brief.findViewById(R.id.tv_temp)).getText());
        assertEquals(city.getLocalizedName(), ((TextView) brief.findViewById(R.id.tv_location)).getText().toString());
        // Compared through String.valueOf, so the brief shows the raw Celsius values without
        // rounding or a degree sign.
        assertEquals(String.valueOf(today.getTempMaxC()), ((TextView) brief.findViewById(R.id.tv_temp_max)).getText().toString());
        assertEquals(String.valueOf(today.getTempMinC()), ((TextView) brief.findViewById(R.id.tv_temp_min)).getText().toString());
        assertTrue(((TextView) brief.findViewById(R.id.tv_uv)).getText().toString().startsWith("UV:"));
        // The brief's hours (every third) are laid out as rows of its list.
        View root = brief.getWindow().getDecorView();
        // The decor view is measured and laid out at 480 by 1600 so the RecyclerView creates its
        // row views; before layout it has no children.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        assertTrue(((android.view.ViewGroup) brief.findViewById(R.id.recycler_view)).getChildCount() > 0);
    }
}
