/*
 * Drives the radar screen against the stub server, with the map replaced by dynamic proxies.
 * openRain opens the screen and waits until the rain fragment has its frame list. It then calls
 * onMapReady with a GoogleMap built on a recording proxy. Every argument the fragment passes to
 * the map goes into one shared list. lastTileUrl picks the most recent TileOverlayOptions from
 * that list and asks its provider for a URL. The tests compare these URLs across playback and
 * layer changes, and fetch them from the stub server. The tests cover playback, the settings layer
 * picker, the web-view radar and its failure view.
 */
package com.evbebex.weather.ui.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.channel.weather.forecast.R;
import com.evbebex.weather.StubServerRule;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.LocationBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ads.AdConfig;
import app.ads2.InterstitialAdManager;
import app.api.ApiEndpoints;
import app.weather.holders.RadarLocationClick;
import app.weather.holders.RadarViewHolder;
import io.reactivex.schedulers.Schedulers;
import radar.RadarFragment;
import radar.RadarTileProvider;
import radar.RainRadarFragment;
import radar.WeatherMapSettingDialog;

/*
 * Home's radar card for a searched city: unpaid, the interstitial stand-in runs first, then the radar
 * screen opens with the rain radar (the default view), whose frame list comes from the stub server
 * (started on a free port, named by the app's base-URL setting). The map cannot draw here: the fragment
 * gets a GoogleMap on a delegate that keeps the tile overlays the app adds; their tile URLs are read and fetched.
 * The menu button switches to the web-view radar, whose layer menu changes the page URL.
 */
@RunWith(RobolectricTestRunner.class)
public class RadarActivityTest {
    /**
     * Serves the API, radar frames, tiles and map pages, and opens activities with the base URL
     * pointing at it.
     */
    @Rule public final StubServerRule stub = new StubServerRule();

    @Test
    public void radarCardOpensRadarWithFramesFromServer() throws Exception {
        // A bare AppCompatActivity serves as home, because showAd only needs an activity to start
        // the next screen from.
        AppCompatActivity home = stub.open(AppCompatActivity.class, null);
        View card = LayoutInflater.from(home).inflate(R.layout.item_holder_radar, null);
        // The holder is built from the inflated card layout so that RadarLocationClick has a real
        // holder to act on.
        RadarViewHolder holder = new RadarViewHolder(card, null);
        // The path tested is the unpaid one, so premium must be off before showAd.
        assertFalse(AdConfig.isPremium());
        InterstitialAdManager.showAd(home, new RadarLocationClick(holder, location()));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(RadarActivity.class.getName(), started.getComponent().getClassName());

        // A fresh list is passed because this test never reads the recorded map calls.
        RainRadarFragment rain = openRain(started, new ArrayList<>());
        System.out.println("[radar] frames " + rain.radarItems.size());
        assertTrue(rain.getFrameCount() > 0);
    }

    @Test
    public void radarScreenShowsItsWordedControlsOnScreenAndUpLeaves() {
        RainRadarFragment rain = openRain(radarIntent(), new ArrayList<>());
        RadarActivity radar = (RadarActivity) rain.requireActivity();
        // The whole window is laid out at 480 by 800 so that heights and bottoms are real values;
        // unmeasured views would report 0.
        View root = radar.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        assertEquals(radar.getString(R.string.premium_buy), radar.getBinding().btnPremium.getText().toString());
        assertNotNull(rain.getBinding().btnPlayPause.getDrawable());
        assertTrue(radar.getBinding().imgMenu.getHeight() > 0 && radar.getBinding().imgMenu.getBottom() <= 800);
        assertTrue(radar.getBinding().toolbar.getHeight() > 0 && radar.getBinding().toolbar.getBottom() <= 800);
        // The toolbar child at index 1 is clicked as the up control; the activity must then be
        // finishing.
        radar.getBinding().toolbar.getChildAt(1).performClick();
        assertTrue(radar.isFinishing());
    }

    @Test
    public void playStepsThroughFramesAndPauseStops() throws Exception {
        List<Object> map = new ArrayList<>();
        RainRadarFragment rain = openRain(radarIntent(), map);
        // Playback starts on its own once frames and the map are ready.
        assertTrue(rain.isPlaying);
        String time = rain.getBinding().tvTime.getText().toString();
        String tile = lastTileUrl(map);
        // Advancing the main looper's clock by 400 ms lets the play loop step forward; the test
        // expects index 2 at that point, with a new time label and a new tile URL.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertTrue(rain.isPlaying);
        assertEquals(2, rain.currentIndex);
        assertNotEquals(time, rain.getBinding().tvTime.getText().toString());
        assertNotEquals(tile, lastTileUrl(map));
        // The new frame's tile must actually be served by the stub server.
        assertEquals(200, ((HttpURLConnection) new URL(lastTileUrl(map)).openConnection()).getResponseCode());

        Thread.sleep(600); // the app debounces clicks of one view by wall-clock time
        rain.getBinding().btnPlayPause.performClick();
        // Two seconds of looper time after the pause would be enough for further steps, so an
        // index still at 2 shows playback stopped.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(rain.isPlaying);
        assertEquals(2, rain.currentIndex);
    }

    @Test
    public void satelliteLayerInSettingsChangesRequestedTiles() throws Exception {
        List<Object> map = new ArrayList<>();
        RainRadarFragment rain = openRain(radarIntent(), map);
        assertTrue(rain.isPlaying);
        String radarTile = lastTileUrl(map);
        rain.getBinding().btnSetting.performClick();
        ShadowLooper.idleMainLooper();
        // The settings dialog is looked up among the parent manager's fragments; get() throws if
        // it was never added.
        Fragment dialog = rain.getParentFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WeatherMapSettingDialog).findFirst().get();
        RecyclerView layers = dialog.requireView().findViewById(R.id.recycler_view);
        assertNotNull(((android.widget.ImageView) layers.getChildAt(0).findViewById(R.id.img_falg)).getDrawable());
        // The second layer row is clicked; the fragment must record it as radarType 1 and add a
        // new overlay.
        layers.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, rain.radarType);
        String satelliteTile = lastTileUrl(map);
        System.out.println("[radar] layer tiles " + radarTile + " -> " + satelliteTile);
        assertTrue(radarTile.startsWith(ApiEndpoints.baseUrl(rain.requireContext()) + "v2/radar/"));
        // Both URLs come from the same tile arguments in lastTileUrl, so only the path segments
        // differ between the layers: /1/ for radar and /0/ for satellite.
        assertTrue(radarTile.endsWith("/1/1_1.png") && satelliteTile.endsWith("/0/1_1.png"));
        assertTrue(satelliteTile, satelliteTile.startsWith(ApiEndpoints.baseUrl(rain.requireContext()) + "v2/satellite/"));
        assertEquals(200, ((HttpURLConnection) new URL(satelliteTile).openConnection()).getResponseCode());

        // The menu button shows the web-view radar; its side menu picks the layer the page URL names
        RadarActivity radar = (RadarActivity) rain.requireActivity();
        radar.getBinding().imgMenu.performClick();
        ShadowLooper.idleMainLooper();
        // The container must now hold RadarFragment; the cast fails if the menu click did not swap
        // fragments.
        RadarFragment web = (RadarFragment) radar.getSupportFragmentManager().findFragmentById(R.id.container);
        // The third radio child is clicked to pick a layer; the URL the WebView last loaded must
        // then start with maps/@radar.
        web.getBinding().radioGroup.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        String page = shadowOf(web.getWebView()).getLastLoadedUrl();
        System.out.println("[radar] web page " + page);
        assertTrue(page, page.startsWith(ApiEndpoints.baseUrl(radar) + "maps/@radar,"));
        // The page body is fetched from the stub server and checked for the radar layer attribute,
        // so the URL must resolve to a real page.
        assertTrue(new String(new URL(page).openStream().readAllBytes()).contains("data-layer=\"radar\""));
        // A page that fails to load says so on the retry view
        assertFalse(web.getBinding().viewFail.isShown());
        // The failure flag is set by hand and onPageFinished is then called directly, because the
        // WebView never loads pages here.
        web.setPageFailed(true);
        shadowOf(web.getWebView()).getWebViewClient().onPageFinished(web.getWebView(), page);
        assertEquals(radar.getString(R.string.wearing_network_connect_error), ((android.widget.TextView) web.getBinding().viewFail).getText().toString());
    }

    private LocationBean location() {
        // Takes the first autocomplete hit for "Berl" from the stub server and resolves it to a
        // full location by its key, blocking on the io scheduler.
        CityBean city = stub.weather().apiService.requestAutocompleteCitys("Berl", "en").blockingFirst().get(0);
        return stub.weather().locationByKey(city.key).subscribeOn(Schedulers.io()).blockingFirst();
    }

    private Intent radarIntent() {
        // The location goes into the "data" extra, which the radar screen is opened with.
        return new Intent(RuntimeEnvironment.getApplication(), RadarActivity.class).putExtra("data", location());
    }

    // Opens the radar screen, waits for the frame list, then hands the fragment a map that draws nothing
    private RainRadarFragment openRain(Intent intent, List<Object> map) {
        RadarActivity radar = stub.open(RadarActivity.class, intent);
        ShadowLooper.idleMainLooper();
        Fragment shown = radar.getSupportFragmentManager().findFragmentById(R.id.container);
        // The rain radar must be the default content of the container; otherwise the message shows
        // what was there instead.
        assertTrue(String.valueOf(shown), shown instanceof RainRadarFragment);
        RainRadarFragment rain = (RainRadarFragment) shown;
        // The frame list arrives asynchronously from the server, so this waits for it before the
        // map is attached.
        assertTrue(StubServerRule.waitFor(() -> rain.radarItems != null, 5));
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) fake(ICameraUpdateFactoryDelegate.class, map));
        // Both proxies write into the same list, so every TileOverlayOptions the fragment hands to
        // the map, directly or through returned objects, ends up where lastTileUrl can find it.
        rain.onMapReady(new GoogleMap((IGoogleMapDelegate) fake(IGoogleMapDelegate.class, map)));
        return rain;
    }

    // A maps-service interface that keeps every argument handed to it and answers defaults
    private static Object fake(Class<?> type, List<Object> seen) {
        // The proxy implements only the given interface. The handler records each call's
        // arguments, since args is null for calls that take none.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            if (args != null) seen.addAll(Arrays.asList(args));
            Class<?> r = m.getReturnType();
            // Returns a nested proxy when the return type is an interface, sharing the same list.
            // Returns a primitive's zero value, read from a one-element array (for example 0 for
            // int, false for boolean). Returns null for void and for classes. Void is excluded
            // because Array.newInstance rejects void.class.
            return r.isInterface() ? fake(r, seen) : r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : null;
        });
    }

    // The URL the last added tile overlay requests for one tile
    private static String lastTileUrl(List<Object> seen) {
        // Keeps overwriting so that the last overlay wins. If none was recorded, last stays null,
        // the next call throws, and the test fails.
        TileOverlayOptions last = null;
        for (Object o : seen) {
            if (o instanceof TileOverlayOptions) last = (TileOverlayOptions) o;
        }
        // Fixed tile arguments are used on every call, so two URLs differ only by the provider's
        // state, such as the frame or the layer.
        return ((RadarTileProvider) last.getTileProvider()).buildTileUrl(1, 2, 6);
    }
}
