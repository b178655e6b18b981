/*
 * Exercises unit and switch settings through every screen that edits them: the settings activity,
 * MainFragment's drawer and the first-run unit dialog. Pickers are AlertDialog lists, and choose
 * clicks an item in the latest one. Each test checks the stored preference under its key, the text
 * shown and, where relevant, the settings left unchanged. openDrawer sets up a returning user with
 * a saved city, opens MainActivity against the stub server and returns the drawer fragment. The
 * other tests build on that drawer. card, find and holder lay out home's visible pager page and
 * read values from its cards to check the displayed units.
 */
package com.evbebex.weather.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.channel.weather.forecast.R;
import com.evbebex.weather.App;
import com.evbebex.weather.StubServerRule;
import com.evbebex.weather.service.NotificationService;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.ui.premium.PremiumActivity;
import com.evbebex.weatherapi.locations.CityBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Path;
import java.util.List;

import app.api.ApiEndpoints;
import app.di.SingletonComponentImpl;
import app.di.WeatherState;
import app.drawer.SettingDrawerFragment;
import app.drawer.UnitSettingDialogFragment;
import app.ui.tasks.TaskRunnable;
import app.weather.holders.CurrentWeatherHolder;
import app.weather.holders.WindHolder;
import app.weather.WeatherRepository;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import settings.AppSettings;
import utils.ViewUtils;

/*
 * Stub server on a free port (the base URL set as AppStartTest does). The settings screen as the drawer opens it: a wind unit and a temperature unit chosen through their
 * pickers are stored each under its own key, shown on the screen, and the other units stay; home then shows its
 * current and wind cards in the chosen units.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingUnitsTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Test
    public void windAndTemperatureUnitsStoredUnderTheirOwnKeys() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Takes the repository from the app's generated component, so the stub server's API and
        // the app's database are used.
        WeatherRepository repository = ((SingletonComponentImpl) ((App) app).generatedComponent()).weatherRepository.get();
        CityBean city = repository.apiService.requestAutocompleteCitys("Berl", "en").blockingFirst().get(0);
        // The insert runs on the io scheduler and blocks until it completes, so the city is stored
        // before the settings screen opens.
        Completable.fromAction(() -> repository.getDao().insertCities(city)).subscribeOn(Schedulers.io()).blockingAwait();
        AppSettings.setCurrentCityKey(city.getKey());
        // Non-default values are set for the other units so the final asserts show that the two
        // pickers changed only their own keys.
        AppSettings.setPressureUnit(2);
        AppSettings.setPrecipFormat(1);
        AppSettings.setVisibilityUnit(2);
        AppSettings.setTimeFormat(1);
        AppSettings.setDateFormat(2);

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent start() records is captured and used to build the screen, so it gets the
        // extras start() sets.
        SettingActivity.start(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.ly_wind_unit).performClick();
        // Each click opens a picker dialog and choose selects a position in it. Wind position 2 is
        // expected to be stored as 2 and shown as R.string.ms. Temperature position 1 is expected
        // to be stored as 1 and shown as fahrenheit.
        choose(2);
        activity.findViewById(R.id.ly_temp_unit).performClick();
        choose(1);

        // The default of -1 makes a key that was never written fail the assert, instead of
        // matching a default.
        assertEquals(2, AppSettings.prefs.getInt("KEY_WIND_UNIT", -1));
        assertEquals(1, AppSettings.prefs.getInt("KEY_TEMP_UNIT", -1));
        assertEquals(activity.getString(R.string.ms), ((TextView) activity.findViewById(R.id.tv_wind_unit)).getText().toString());
        assertEquals(activity.getString(R.string.fahrenheit), ((TextView) activity.findViewById(R.id.tv_temp_unit)).getText().toString());
        assertEquals(2, AppSettings.getPressureUnit());
        assertEquals(1, AppSettings.getPrecipFormat());
        assertEquals(2, AppSettings.getVisibilityUnit());
        assertEquals(1, AppSettings.getTimeFormat());
        assertEquals(2, AppSettings.getDateFormat());
    }

    /** MainActivity for a returning user (launched before, location granted): MainFragment's drawer. */
    private SettingDrawerFragment openDrawer() {
        Application app = RuntimeEnvironment.getApplication();
        // Marks the launch as a returning user and saves the "Berl" city before MainActivity
        // opens, so home goes straight to MainFragment.
        stub.returningUser();
        stub.saveCity("Berl");
        MainActivity home = stub.open(MainActivity.class, new Intent(app, MainActivity.class));
        ShadowLooper.idleMainLooper();
        Fragment main = home.getSupportFragmentManager().findFragmentByTag("MainFragment");
        // The drawer is a child of MainFragment, found by its container id; the cast fails if a
        // different fragment is there.
        return (SettingDrawerFragment) main.getChildFragmentManager().findFragmentById(R.id.drawer_container);
    }

    @Test
    public void drawerUnitRowsAndFirstRunUnitDialogStoreEachUnit() {
        // Every unit touched here starts from 0, so each later value can only come from the picker
        // clicks.
        AppSettings.setTempUnit(0);
        AppSettings.setPressureUnit(0);
        AppSettings.setWindUnit(0);
        AppSettings.setDateFormat(0);
        SettingDrawerFragment drawer = openDrawer();
        drawer.footerBinding.lyTempUnit.performClick();
        choose(1);
        drawer.footerBinding.lyPressureUnit.performClick();
        choose(2);
        assertEquals(1, AppSettings.prefs.getInt("KEY_TEMP_UNIT", -1));
        assertEquals(2, AppSettings.prefs.getInt("KEY_PRESSURE_UNIT", -1));
        assertEquals(drawer.getString(R.string.fahrenheit), drawer.footerBinding.tvTempUnit.getText().toString());
        // The pressure row shows the array entry at the chosen position, here index 2 of
        // array_pressure_unit.
        assertEquals(drawer.getResources().getTextArray(R.array.array_pressure_unit)[2].toString(),
                drawer.footerBinding.tvPressureUnit.getText().toString());

        // the first-run unit dialog, as MainActivity posts it
        new TaskRunnable(drawer.requireActivity(), 7).run();
        ShadowLooper.idleMainLooper();
        // get() throws if the unit dialog was not added to the activity's fragment manager.
        UnitSettingDialogFragment units = (UnitSettingDialogFragment) drawer.requireActivity()
                .getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UnitSettingDialogFragment).findFirst().get();
        units.requireView().findViewById(R.id.ly_wind_unit).performClick();
        choose(3);
        units.requireView().findViewById(R.id.ly_date_unit).performClick();
        choose(1);
        assertEquals(3, AppSettings.prefs.getInt("KEY_WIND_UNIT", -1));
        assertEquals(1, AppSettings.prefs.getInt("KEY_DATE_FORMAT", -1));
        assertEquals(drawer.getString(R.string.kt),
                ((TextView) units.requireView().findViewById(R.id.tv_wind_unit)).getText().toString());
        // The dialog edits only wind and date, so the temperature and pressure chosen in the
        // drawer must still be in place.
        assertEquals(1, AppSettings.getTempUnit());
        assertEquals(2, AppSettings.getPressureUnit());
    }

    @Test
    public void drawerSwitchesAndRemoveAds() {
        AppSettings.setNotificationSwitch(true);
        SettingDrawerFragment drawer = openDrawer();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Drains the started-service queue, so the next getNextStartedService reflects only what
        // the switch starts later.
        while (app.getNextStartedService() != null) { }
        // A running service instance is needed to observe that turning the switch off makes the
        // service stop itself.
        ServiceController<NotificationService> running = Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        // The first click turns notifications off. The second click turns them back on, which must
        // start NotificationService again.
        drawer.footerBinding.lyNotiicationSwitch.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(running.get()).isStoppedBySelf());
        running.destroy();
        assertFalse(AppSettings.prefs.getBoolean("FUNCTION_NOTIFICATION_SWITCH", true));
        assertFalse(drawer.footerBinding.switchNotification.isChecked());
        drawer.footerBinding.lyNotiicationSwitch.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(drawer.footerBinding.switchNotification.isChecked());
        Intent service = app.getNextStartedService();
        assertEquals(NotificationService.class.getName(), service.getComponent().getClassName());

        boolean daily = AppSettings.isDailyWeatherSwitch();
        boolean background = AppSettings.isBackground();
        // Expected night value after one toggle: if getDaItype() is 1, the result must be 0; for
        // any other value, such as 0, it must be 1.
        int night = AppSettings.getDaItype() == 1 ? 0 : 1;
        drawer.footerBinding.lyDailyWeather.performClick();
        drawer.footerBinding.lyBackground.performClick();
        drawer.footerBinding.lyNightInfo.performClick();
        ShadowLooper.idleMainLooper();
        // The prior value is used as the default so that a missing key reads as unchanged and
        // fails the assert.
        assertEquals(!daily, AppSettings.prefs.getBoolean("FUNCTION_DAILY_WEATHER_SWITCH", daily));
        assertEquals(!daily, drawer.footerBinding.primarySwitch.isChecked());
        assertEquals(!background, AppSettings.prefs.getBoolean("KEY_BACKGROUND", background));
        assertEquals(!background, drawer.footerBinding.secondarySwitch.isChecked());
        assertEquals(night, AppSettings.prefs.getInt("KEY_DA_ITYPE", -1));

        drawer.footerBinding.lyRemoveAd.performClick();
        Intent premium = shadowOf(drawer.requireActivity()).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
    }

    // Notifications not allowed yet (Android 13+): turning the drawer's notification switch on asks for the permission.
    @Test
    public void notificationSwitchAsksForThePermissionTheFirstTime() {
        AppSettings.setNotificationSwitch(false);
        SettingDrawerFragment drawer = openDrawer();
        // Marks notifications as disabled, so switching on must go through a permission request
        // instead of just storing the flag.
        shadowOf((android.app.NotificationManager) drawer.requireContext().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        drawer.footerBinding.lyNotiicationSwitch.performClick();
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(drawer.requireActivity()).getLastRequestedPermission();
        // The null check keeps the assert from throwing when no request was made;
        // POST_NOTIFICATIONS must be the first permission asked for.
        assertTrue(asked != null && Manifest.permission.POST_NOTIFICATIONS.equals(asked.requestedPermissions[0]));
    }

    // Home located the device (London) with Berlin saved; the settings' notification city row lists both and
    // the picked city becomes the selected city (KEY_SELECT_LOCATION), the one the notification update loads.
    @Test
    public void notificationCityPickedInSettingsIsSelected() {
        Application app = RuntimeEnvironment.getApplication();
        android.location.LocationManager lm = (android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Enables the network provider and gives it a last-known fix with the current time, so
        // home can locate the device.
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
        android.location.Location here = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
        here.setLatitude(51.5);
        here.setLongitude(-0.1);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER, here);
        openDrawer();
        // openDrawer saved Berlin, so at this point the selected location is Berlin's; it is kept
        // to compare against after the pick.
        String berlin = AppSettings.getSelectLocation();
        AppSettings.setCurrentCityKey(null);
        // Waits for the located place to show up in WeatherState before the settings screen reads
        // the city list.
        assertTrue(StubServerRule.waitFor(() -> WeatherState.pendingLocationData.getValue() != null, 6));

        SettingActivity settings = stub.open(SettingActivity.class, new Intent(app, SettingActivity.class));
        settings.findViewById(R.id.ly_location).performClick();
        ShadowLooper.idleMainLooper();
        app.ui.setting.CityListDialogFragment dialog = (app.ui.setting.CityListDialogFragment) settings
                .getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.ui.setting.CityListDialogFragment).findFirst().get();
        androidx.recyclerview.widget.RecyclerView list = dialog.requireView().findViewById(R.id.recycler_view);
        // The list must hold exactly two entries: the located city and Berlin.
        assertEquals(2, list.getAdapter().getItemCount());
        // The dialog window is laid out so the RecyclerView binds its rows; otherwise
        // findViewHolderForAdapterPosition returns null.
        android.view.View sheet = dialog.requireDialog().getWindow().getDecorView();
        sheet.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        sheet.layout(0, 0, 480, 800);
        // Position 1 is picked, and the selected location must then equal the value saved for
        // Berlin, with "Berlin" shown on the row.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(berlin, AppSettings.getSelectLocation());
        assertEquals("Berlin", ((TextView) settings.findViewById(R.id.tv_location)).getText().toString());
    }

    @Test
    public void homeShowsValuesInTheUnitsChosenInSettings() {
        // Both units start at 0, so the first check reads Celsius and any later Fahrenheit or m/s
        // comes from the settings screen.
        AppSettings.setTempUnit(0);
        AppSettings.setWindUnit(0);
        SettingDrawerFragment drawer = openDrawer();
        MainActivity home = (MainActivity) drawer.requireActivity();
        // The pager rebuilds its pages while the city list settles: the shown page's cards are looked up afresh.
        StubServerRule.waitFor(() -> card(home, R.id.tv_temp) != null && card(home, R.id.tv_wind_speed) != null
                && card(home, R.id.tv_temp_unit) != null, 10);
        assertEquals(home.getString(R.string.celsius), card(home, R.id.tv_temp_unit).getText().toString());
        // The settings row is clicked only once it is enabled; before that, no activity would be
        // started.
        StubServerRule.waitFor(() -> drawer.footerBinding.lySetting.isEnabled(), 2);
        drawer.footerBinding.lySetting.performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), opened.getComponent().getClassName());
        // The settings screen is opened from the intent the drawer started, so it runs as the
        // drawer launches it.
        Activity settings = stub.open(SettingActivity.class, opened);
        settings.findViewById(R.id.ly_wind_unit).performClick();
        choose(2);
        settings.findViewById(R.id.ly_temp_unit).performClick();
        choose(1);
        // Back closes settings, and idling lets home redraw its cards in the new units before they
        // are looked up again.
        settings.onBackPressed();
        ShadowLooper.idleMainLooper();

        StubServerRule.waitFor(() -> card(home, R.id.tv_temp) != null && card(home, R.id.tv_wind_speed) != null
                && card(home, R.id.tv_temp_unit) != null, 10);
        TextView temp = card(home, R.id.tv_temp);
        TextView wind = card(home, R.id.tv_wind_speed);
        // The holders are reached from the card texts so the expected strings are built from the
        // same data the cards display.
        CurrentWeatherHolder current = (CurrentWeatherHolder) holder(temp);
        WindHolder windCard = (WindHolder) holder(wind);
        assertEquals(home.getString(R.string.fahrenheit), card(home, R.id.tv_temp_unit).getText().toString());
        // Expected temperature: the holder's Fahrenheit value rounded by ViewUtils.roundTemp.
        assertEquals(String.valueOf(ViewUtils.roundTemp(current.currentCondition.getTempF())), temp.getText().toString());
        assertEquals(windCard.currentConditions.getWind().getSpeedByMs() + " " + home.getString(R.string.ms), wind.getText().toString());
        // The wind text must be digits, with at most one decimal digit, then a space and a unit.
        // For example, "4.2 u" matches but "4.25 u" does not.
        assertTrue(wind.getText().toString(), wind.getText().toString().matches("\\d+(\\.\\d)? .+"));
    }

    // First run: OK on the unit dialog brings up the background-location tip (location granted for use only),
    // whose OK closes it.
    @Test
    public void firstRunUnitDialogOkThenBackgroundLocationTip() {
        MainActivity home = (MainActivity) openDrawer().requireActivity();
        new TaskRunnable(home, 7).run();
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.FragmentManager fm = home.getSupportFragmentManager();
        // Dialogs are found by their class name as tag; requireDialog throws if the fragment has
        // no dialog yet.
        TextView ok = ((androidx.fragment.app.DialogFragment) fm.findFragmentByTag(UnitSettingDialogFragment.class.getName()))
                .requireDialog().findViewById(R.id.btn_ok);
        assertEquals(home.getString(android.R.string.ok), ok.getText().toString());
        ok.performClick();
        ShadowLooper.idleMainLooper();
        String tip = app.drawer.BackgroundLocationTipDialog.class.getName();
        TextView confirm = ((androidx.fragment.app.DialogFragment) fm.findFragmentByTag(tip)).requireDialog().findViewById(R.id.btn_ok);
        assertEquals(home.getString(android.R.string.ok), confirm.getText().toString());
        confirm.performClick();
        ShadowLooper.idleMainLooper();
        // After the tip's OK, no fragment with the tip's tag may remain in the manager.
        assertEquals(null, fm.findFragmentByTag(tip));
    }

    // A finger on a switch drawn over its row (drawer and settings screen) changes the row's setting.
    @Test
    public void tappingASwitchChangesItsSetting() {
        SettingDrawerFragment drawer = openDrawer();
        // Each setting is read before the tap, so the assert checks a flip rather than a fixed
        // value.
        boolean background = AppSettings.isBackground();
        tap(drawer.footerBinding.secondarySwitch);
        assertEquals(!background, AppSettings.isBackground());
        Activity settings = stub.open(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        boolean daily = AppSettings.isDailyWeatherSwitch();
        tap(settings.findViewById(R.id.switch_weather_daily));
        assertEquals(!daily, AppSettings.isDailyWeatherSwitch());
        assertEquals(!daily, ((android.widget.CompoundButton) settings.findViewById(R.id.switch_weather_daily)).isChecked());
    }

    /** A tap at the view's centre, given to the row that holds it (the screen laid out). */
    private static void tap(View view) {
        // The whole screen is laid out at 480 by 1600 so the switch has real bounds; before layout
        // they are all 0.
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        // getLeft and getTop are relative to the parent, so this centre is in the row's
        // coordinates, which matches dispatching to the row. For example, a switch at left 400
        // with width 60 gives x 430.
        float x = view.getLeft() + view.getWidth() / 2f, y = view.getTop() + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        View row = (View) view.getParent();
        // DOWN then UP at the same point and time reaches the row as a tap; the row decides
        // whether the switch or the row handles it.
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The shown page's card text with this id (the page laid out as the screen shows it). */
    private static TextView card(MainActivity home, int id) {
        // The window is laid out 10000 px tall so every card on the page gets a layout pass and a
        // view, not just those that fit a normal screen.
        View root = home.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 10000);
        ViewGroup pager = root.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page whose left edge equals the pager's scroll offset is the one shown. If no
            // child lines up, the method returns null.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return find(pager.getChildAt(i), id);
        }
        return null;
    }

    private static TextView find(View view, int id) {
        // Returns the first match in depth-first order. A match with empty text is skipped so a
        // card that is not yet bound does not count. The matched view is cast to TextView.
        if (view.getId() == id && ((TextView) view).length() > 0) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Climbs from the view to the direct child of the nearest RecyclerView and returns that
     * child's holder.
     */
    private static RecyclerView.ViewHolder holder(View view) {
        View child = view;
        while (!(child.getParent() instanceof RecyclerView)) child = (View) child.getParent();
        return ((RecyclerView) child.getParent()).getChildViewHolder(child);
    }

    private static void choose(int position) {
        // Idles first so the picker opened by the preceding click is showing and is the latest
        // dialog.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // Builds the row view for the position and clicks it with id equal to the position, so the
        // listener receives that index. It then idles so the stored value and the row text are
        // updated before the caller's checks.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
    }
}
