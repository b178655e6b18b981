/*
 * Robolectric tests of the app's first screens, run against the stub server rule. The first test
 * resolves the launcher from the package's launch intent, fakes a network fix and a permission
 * grant, and follows the path through consent and the unit dialog to home and its drawer. The
 * other tests open MainActivity directly: a returning user with every location provider off, and a
 * refused permission followed by either button of the dialog that follows. The helpers walk the
 * view tree for the texts of visible views. dump also lays the window out at 480 by 800 and writes
 * a PNG under target.
 */
package com.evbebex.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;
import static com.evbebex.weather.StubServerRule.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.channel.weather.forecast.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.drawer.UnitSettingDialogFragment;
import app.location2.IpLocator;
import com.evbebex.weather.ui.city.SearchCityActivity;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import settings.AppSettings;
import utils.ViewUtils;

/*
 * The app's start (also the README's start command): the stub server in-process, then the launcher
 * activity the manifest names, as a new user meets it: consent, locating, the unit dialog, home with the
 * located city, then its drawer. Prints the texts of the visible views and saves target/start.png, home.png and drawer.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Test
    public void startsFromTheManifest() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This check fails early if Robolectric has built some application class other than the
        // one these steps depend on.
        assertTrue(context instanceof App);
        // The fix is given the current time, so it carries a real timestamp instead of zero.
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(48.857);
        here.setLongitude(2.352);
        here.setTime(System.currentTimeMillis());
        ShadowLocationManager locations = shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The provider is enabled and its last known location is set, so a last-known-location
        // lookup returns the fix without any update callbacks.
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the launch intent rather than being named in the test, so the test
        // follows whichever activity the manifest marks as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = stub.open(launcher, launch);
        // Running the posted main-looper work draws the first screen before its texts are read.
        ShadowLooper.idleMainLooper();
        List<String> texts = dump(activity, "start");
        // The collected texts serve as the failure message, so an empty first screen reports what
        // was found.
        assertTrue(texts.toString(), !texts.isEmpty());

        // Continue on the consent screen with location allowed: the allow panel gives way to the loading image.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        activity.findViewById(R.id.btn_continue).performClick();
        ShadowLooper.idleMainLooper();
        // isShown also requires every ancestor to be visible, so these two checks show that the
        // loading image replaced the allow panel.
        assertTrue(activity.findViewById(R.id.loading_image).isShown());
        assertTrue(!activity.findViewById(R.id.ly_first_allow).isShown());

        // The located city's weather hands over to home, which asks for the units on the first run.
        FragmentManager fragments = ((FragmentActivity) activity).getSupportFragmentManager();
        // The results of both waits are asserted, so a timeout fails the test here. A dialog that
        // never appears is not left to surface later as a null cast.
        assertTrue(waitFor(() -> fragments.findFragmentByTag("ConsentFragment") == null, 10));
        assertTrue(waitFor(() -> fragments.findFragmentByTag(UnitSettingDialogFragment.class.getName()) != null, 3));
        ((DialogFragment) fragments.findFragmentByTag(UnitSettingDialogFragment.class.getName())).requireDialog()
                .findViewById(R.id.btn_ok).performClick();
        // The expected temperature comes straight from the stub server. It is rounded with the
        // same helper and in the unit the settings hold after OK, where 0 selects Celsius. For
        // example, 21.6 becomes "22".
        CurrentConditionBean now = stub.weather().apiService.requestCurrentCondition("623", "en", true).blockingFirst().get(0);
        String temp = String.valueOf(ViewUtils.roundTemp(AppSettings.getTempUnit() == 0 ? now.getTempC() : now.getTempF()));
        // Consent to location is recorded: the next start goes straight to home.
        assertTrue(stub.app().isRecordLocationPermitted());
        // The check polls for both texts because the page fills asynchronously after the dialog
        // closes.
        assertTrue(waitFor(() -> shown(activity).contains("Paris") && shown(activity).contains(temp), 10));
        texts = dump(activity, "home");
        assertTrue(texts.toString(), texts.contains("Paris") && texts.contains(temp));
        // A waitFor condition that is never true only lets time pass, so the drawer can open
        // before its screenshot. Its result is ignored.
        activity.findViewById(R.id.btn_menu).performClick(); waitFor(() -> false, 1); dump(activity, "drawer");
    }

    @Test
    public void withoutAFixHomeLocatesByTheIpLocation() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        stub.returningUser();
        ShadowLocationManager locations = shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        // With GPS, network and passive all disabled, the location manager can give no fix.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.PASSIVE_PROVIDER, false);
        // The expected city is worked out the way the test name describes: the IP locator's
        // coordinates, joined as "lat,lon", are searched on the stub server.
        IpLocator.IpLocatorRequest ip = IpLocator.api().fetchLocation().blockingFirst();
        String city = stub.weather().apiService.requestGeoPositionSearch(ip.lat + "," + ip.lon, "en", false, true)
                .blockingFirst().getLocationName();
        Activity home = stub.open(MainActivity.class, new Intent(context, MainActivity.class));
        // The result of this wait is not asserted. The assertion after dump fails with the texts
        // it saw if the city never appears.
        waitFor(() -> shown(home).contains(city), 10);
        List<String> texts = dump(home, "located");
        assertTrue(city + " " + texts, texts.contains(city));
        // The confirm button beside the located city's name opens the confirm sheet; its worded "change" button opens the city search.
        int[] at = new int[2];
        // A synthetic down and up are sent to the decor view 5 pixels inside the button's top-left
        // corner in window coordinates. The touch therefore goes through normal hit testing
        // instead of calling performClick on the button.
        home.findViewById(R.id.btn_location_confirm).getLocationInWindow(at);
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            home.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] + 5, at[1] + 5, 0));
        }
        ShadowLooper.idleMainLooper();
        // The latest dialog Robolectric recorded is taken to be the confirm sheet opened by that
        // touch.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(android.R.string.ok), ((TextView) sheet.findViewById(R.id.btn_ok)).getText().toString());
        TextView change = sheet.findViewById(R.id.btn_change);
        assertEquals(home.getString(R.string.location_change), change.getText().toString());
        change.performClick();
        // The intent is read from the shadow, so the search activity is only requested here and
        // never created.
        assertEquals(SearchCityActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedLocationThenContinueLocatesHomeByTheIpLocation() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The expected city is computed from the same IP lookup before home opens.
        IpLocator.IpLocatorRequest ip = IpLocator.api().fetchLocation().blockingFirst();
        String city = stub.weather().apiService.requestGeoPositionSearch(ip.lat + "," + ip.lon, "en", false, true)
                .blockingFirst().getLocationName();
        Activity activity = stub.open(MainActivity.class, new Intent(context, MainActivity.class));
        ShadowLooper.idleMainLooper();
        // Location refused on the consent screen, then "Continue" in the dialog that follows.
        activity.findViewById(R.id.btn_continue).performClick();
        refuse(activity);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The located page asks once more; refused, it offers the settings and locates by the IP location.
        ShadowLooper.idleMainLooper();
        // This second refusal answers the request the located page makes after the dialog's
        // positive button.
        refuse(activity);
        ShadowLooper.idleMainLooper();
        // The request message must be visible straight after the refusal, before the IP-based city
        // arrives.
        assertTrue(shown(activity).contains(activity.getString(R.string.request_locating_for_location)));
        // This wait is allowed a longer span. Only the assertion after dump fails the test.
        waitFor(() -> shown(activity).contains(city), 30);
        List<String> texts = dump(activity, "refused");
        assertTrue(city + " " + texts, texts.contains(city));
    }

    @Test
    public void refusedLocationThenAllowAsksForLocationOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = stub.open(MainActivity.class, new Intent(context, MainActivity.class));
        ShadowLooper.idleMainLooper();
        // Location refused on the consent screen, then "Allow" in the dialog that follows, and granted.
        activity.findViewById(R.id.btn_continue).performClick();
        refuse(activity);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // While the permission result is delivered, bus events whose type is 4 are collected. The
        // assertion below requires exactly one of them.
        List<Object> allowed = new ArrayList<>();
        io.reactivex.disposables.Disposable counting = app.bus.RxBus.observe(events.BusEvent.class).filter(e -> e.type == 4).subscribe(allowed::add);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The grant is made before the result is delivered. The all-zero result array reports each
        // requested permission as granted, because PERMISSION_GRANTED is 0.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        // Location is taken as allowed once, not asked for again and again; then home takes over.
        for (int i = 0; i < 100; i++) {
            // Tasks run one at a time with a limit of a hundred, instead of idling the looper. The
            // work stays bounded, and any repeated handling of the grant would show as a second
            // event.
            shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        }
        // Disposing before the assertion keeps later events from changing the count.
        counting.dispose();
        assertEquals(1, allowed.size());
        assertTrue(waitFor(() -> ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("ConsentFragment") == null, 10));
    }

    /**
     * The helper answers the last permission request as the system would, with -1
     * (PERMISSION_DENIED) for each requested permission. It expects a request to have been made.
     */
    private static void refuse(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                java.util.Arrays.stream(request.requestedPermissions).mapToInt(p -> -1).toArray());
    }

    /** Prints the texts of the visible views and saves target/<name>.png. */
    static List<String> dump(Activity activity, String name) throws Exception {
        // The window is measured and laid out at exactly 480 by 800 so every view has a size. The
        // bitmap drawn below has the same size.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("[" + name + "] " + String.join(" | ", texts));
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file goes into target relative to the working directory. try-with-resources closes
        // the stream even if compress throws.
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return texts;
    }

    /**
     * This is the same walk as dump without layout or file output, so it is cheap enough to poll
     * inside waitFor.
     */
    private static List<String> shown(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * The walk is depth-first, parent before children. A view that is not VISIBLE is skipped
     * together with its whole subtree. Views scrolled off screen still count, and empty texts are
     * left out.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
