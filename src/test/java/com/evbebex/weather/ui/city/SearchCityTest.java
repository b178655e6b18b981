/*
 * Robolectric tests for the city search screen, the city manager and the home pager, all backed by
 * StubServerRule's stub server. A test opens an activity through the rule, then finds views either
 * by class with find or by id after layout. layout measures the window at exactly 480 by 800, so
 * rows exist and can be clicked. Asynchronous results are polled with waitFor. Outcomes are
 * checked through the activity's result intent and code, AppSettings' selection fields, and the
 * repository DAO's queryCities, which savedKeys turns into a comma-joined key list. openHome and
 * pager give the tests that start at home their activity and its ViewPager.
 */
package com.evbebex.weather.ui.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static com.evbebex.weather.StubServerRule.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.channel.weather.forecast.R;
import com.evbebex.weather.App;
import com.evbebex.weather.StubServerRule;
import com.evbebex.weather.ui.locationmanager.LocationManagerActivity;
import com.evbebex.weatherapi.locations.CityBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.stream.Collectors;

import app.di.SingletonComponentImpl;
import app.weather.WeatherRepository;
import settings.AppSettings;

/*
 * Adding a city as a user does: the search screen the home "+" opens, "Berl" typed into the search
 * field, the suggestion tapped; the city is saved, made current, returned under "data", and the screen closes.
 * Also the city manager (reorder, delete, locating the device's city), an emptied search field and typing
 * while the server is down.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchCityTest {
    /**
     * A new rule is made for each test, along with the test instance that holds it.
     */
    @Rule public final StubServerRule stub = new StubServerRule();

    /**
     * Pre-order search: the view itself is checked before its children, so the first match in
     * child order is returned. It returns null when nothing matches.
     */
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
        SearchCityActivity activity = stub.open(SearchCityActivity.class, new Intent(context, SearchCityActivity.class));
        ShadowLooper.idleMainLooper();
        FloatingSearchView searchView = find(activity.getWindow().getDecorView(), FloatingSearchView.class);
        // Setting the input's text takes the place of typing; the suggestions come from the stub
        // server asynchronously.
        searchView.searchInput.setText("Berl");
        ListView suggestions = find(searchView, ListView.class);
        assertTrue("no suggestions", waitFor(() -> suggestions.getAdapter().getCount() > 0, 8));
        assertTrue(suggestions.isShown());
        // The list has to be laid out before getChildAt(0) returns a row view to pass to
        // performItemClick. The height is AT_MOST 800, so the list can be shorter.
        suggestions.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        suggestions.layout(0, 0, 480, 800);
        String body = suggestions.getAdapter().getItem(0).toString();
        assertTrue(body, body.contains("Berlin"));
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
        // The result is not checked here; the next line asserts isFinishing after the wait.
        waitFor(activity::isFinishing, 3);

        assertTrue(activity.isFinishing());
        String key = shadowOf(activity).getResultIntent().getStringExtra("data");
        // -1 is Activity.RESULT_OK.
        assertEquals(-1, shadowOf(activity).getResultCode());
        assertEquals(key, AppSettings.getSelectedLocationKey());
        // Gets the app's singleton repository from its generated component, so the test reads the
        // same database that the screen wrote to.
        WeatherRepository repository = ((SingletonComponentImpl) ((App) context).generatedComponent()).weatherRepository.get();
        // A one-slot array, because the lambda can only capture effectively final locals. After
        // the wait it holds the last query result.
        List<CityBean>[] saved = new List[1];
        waitFor(() -> {
            saved[0] = repository.getDao().queryCities().blockingFirst();
            return !saved[0].isEmpty();
        }, 3);
        // Only the picked city is saved, and under the same key the result intent returned.
        assertEquals(1, saved[0].size());
        assertEquals(key, saved[0].get(0).getKey());
        assertEquals("Berlin", saved[0].get(0).localizedName);

        // The city manager the drawer opens lists the saved city.
        com.evbebex.weather.ui.locationmanager.LocationManagerActivity manager = stub.open(
                com.evbebex.weather.ui.locationmanager.LocationManagerActivity.class,
                new Intent(context, com.evbebex.weather.ui.locationmanager.LocationManagerActivity.class));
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
        // The deleted city was the selected one, so its key is cleared.
        assertEquals(null, AppSettings.getSelectedLocationKey());
    }

    // Home's "+" opens the search screen; the city picked there gets a page on home, and home shows that page.
    @Test
    public void addCityFromHomeShowsItsPage() {
        com.evbebex.weather.ui.home.MainActivity home = openHome();
        // layout returns the decor after measuring it. The click records the intent for the search
        // screen on home's shadow.
        layout(home).findViewById(R.id.btn_add_city).performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchCityActivity.class.getName(), search.getComponent().getClassName());
        SearchCityActivity activity = stub.open(SearchCityActivity.class, search);
        FloatingSearchView searchView = find(activity.getWindow().getDecorView(), FloatingSearchView.class);
        searchView.searchInput.setText("Berl");
        ListView suggestions = find(searchView, ListView.class);
        assertTrue("no suggestions", waitFor(() -> suggestions.getAdapter().getCount() > 0, 8));
        // Lays out the search window so the suggestion list has a row at child 0.
        layout(activity);
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
        assertTrue(waitFor(activity::isFinishing, 3));
        String key = shadowOf(activity).getResultIntent().getStringExtra("data");
        androidx.viewpager.widget.ViewPager pager = pager(home);
        // Adding the city brings the pager to 2 pages with item 1 current, and keyAt(1) then gives
        // the new city's key.
        assertTrue(waitFor(() -> pager.getAdapter().getCount() == 2 && pager.getCurrentItem() == 1, 4));
        assertEquals(key, ((app.drawer.MainFragment.PageAdapter) pager.getAdapter()).keyAt(1));
    }

    // With two saved cities, the other city's row in the drawer's city menu moves home to that city's page.
    @Test
    public void drawerCityRowSwitchesHomePage() {
        // Both cities are saved before home opens, so home starts with their pages. The test waits
        // for item 2, then expects menu row 2 to move the pager to item 1 and select Berlin.
        String berlin = stub.saveCity("Berl").getKey();
        stub.saveCity("Par");
        com.evbebex.weather.ui.home.MainActivity home = openHome();
        androidx.viewpager.widget.ViewPager pager = pager(home);
        assertTrue(waitFor(() -> pager.getCurrentItem() == 2, 4));
        RecyclerView menu = layout(home).findViewById(R.id.drawer_container).findViewById(R.id.recycler_view);
        assertEquals(5, menu.getAdapter().getItemCount());
        menu.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(waitFor(() -> pager.getCurrentItem() == 1, 2));
        assertTrue(waitFor(() -> berlin.equals(AppSettings.getSelectedLocationKey()), 2));
    }

    private com.evbebex.weather.ui.home.MainActivity openHome() {
        stub.returningUser();
        com.evbebex.weather.ui.home.MainActivity home = stub.open(com.evbebex.weather.ui.home.MainActivity.class,
                new Intent(stub.app(), com.evbebex.weather.ui.home.MainActivity.class));
        // Waits up to 4 for home's content to inflate. The result is ignored, and a missing button
        // would fail later in the calling test.
        waitFor(() -> layout(home).findViewById(R.id.btn_add_city) != null, 4);
        return home;
    }

    private static androidx.viewpager.widget.ViewPager pager(com.evbebex.weather.ui.home.MainActivity home) {
        // Finds home's main fragment by its "MainFragment" tag and reads the pager from its view
        // binding.
        return ((app.drawer.MainFragment) home.getSupportFragmentManager().findFragmentByTag("MainFragment"))
                .getViewBinding().viewPager;
    }

    /**
     * Returns the decor so callers can chain findViewById. The decor is never null, so in waitFor
     * conditions "layout(manager) != null" is always true; it is there to force a fresh layout on
     * each poll.
     */
    private static View layout(android.app.Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        return decor;
    }

    /**
     * Keys come in DAO order, joined with commas, for example berlinKey,parisKey.
     */
    private String savedKeys() {
        return stub.weather().getDao().queryCities().blockingFirst().stream().map(CityBean::getKey)
                .collect(Collectors.joining(","));
    }

    // Edit mode, the first city dragged onto the second (as DragSwipeCallback.onMove), done: the order is stored.
    @Test
    public void reorderTwoCitiesInManager() {
        String berlin = stub.saveCity("Berl").getKey();
        String paris = stub.saveCity("Par").getKey();
        // Precondition: the cities are stored in the order they were saved.
        assertEquals(berlin + "," + paris, savedKeys());
        LocationManagerActivity manager = stub.open(LocationManagerActivity.class,
                new Intent(stub.app(), LocationManagerActivity.class));
        RecyclerView list = find(manager.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2, 4));
        // The first click turns on edit mode. The second click, after the move, ends it, and that
        // is when the new order is expected to be stored.
        View edit = layout(manager).findViewById(R.id.img_edit);
        edit.performClick();
        layout(manager);
        // Calls the drag callback's onMove directly with the holders at positions 0 and 1, instead
        // of performing a touch drag.
        new app.ui.DragSwipeCallback((app.ui.LocationAdapter) list.getAdapter()).onMove(list,
                list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        edit.performClick();
        // If the wait fails, the assertion message shows the stored key order.
        assertTrue(savedKeys(), waitFor(() -> savedKeys().equals(paris + "," + berlin), 4));
    }

    // Deleting a city in the manager takes its row off the shown list; the other city's row stays.
    @Test
    public void deleteInManagerRedrawsItsList() {
        stub.saveCity("Berl");
        CityBean paris = stub.saveCity("Par");
        LocationManagerActivity manager = stub.open(LocationManagerActivity.class,
                new Intent(stub.app(), LocationManagerActivity.class));
        RecyclerView list = find(manager.getWindow().getDecorView(), RecyclerView.class);
        // getChildCount counts laid-out rows, so each poll lays the window out again before
        // counting.
        assertTrue(waitFor(() -> layout(manager) != null && list.getChildCount() == 2, 4));
        list.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        assertTrue(waitFor(() -> layout(manager) != null && list.getChildCount() == 1, 4));
        // Row 0 was Berlin, the city saved first. After the delete, the only row left shows Paris.
        assertEquals(paris.getLocalizedName(), ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_location)).getText().toString());
    }

    // Tapping a city in the manager asks to make it the default in a worded dialog; its OK selects the city.
    @Test
    public void managerCityRowAsksThenSetsDefault() {
        stub.saveCity("Berl");
        CityBean paris = stub.saveCity("Par");
        // Clears the default location, so the value read at the end can only come from the
        // dialog's OK.
        AppSettings.setSelectLocation(null);
        LocationManagerActivity manager = stub.open(LocationManagerActivity.class,
                new Intent(stub.app(), LocationManagerActivity.class));
        RecyclerView list = find(manager.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(waitFor(() -> layout(manager) != null && list.getChildCount() == 2, 4));
        assertEquals(manager.getString(R.string.my_location), find(manager.findViewById(R.id.ly_my_location),
                android.widget.TextView.class).getText().toString());
        // Row 1 is Paris, the second city saved.
        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        // The row click posted the dialog; idling the looper before this makes it the latest
        // dialog.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.TextView ok = dialog.findViewById(R.id.btn_ok);
        assertEquals(paris.getLocalizedName(), ((android.widget.TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        assertEquals(manager.getString(android.R.string.ok), ok.getText().toString());
        ok.performClick();
        assertEquals(paris.getKey(), AppSettings.getSelectLocation());
    }

    // The manager's edit mode shows its floating button, with its image, on the screen; it is hidden outside edit mode.
    @Test
    public void managerEditModeShowsItsButtonOnScreen() {
        stub.saveCity("Berl");
        LocationManagerActivity manager = stub.open(LocationManagerActivity.class, new Intent(stub.app(), LocationManagerActivity.class));
        android.widget.ImageView fab = manager.findViewById(R.id.btn_edit);
        // The floating button is not shown until edit mode starts.
        assertTrue(!fab.isShown());
        layout(manager).findViewById(R.id.img_edit).performClick();
        // Passes only once the button has a height and its bottom edge lies within the 800-pixel
        // window.
        assertTrue(waitFor(() -> layout(manager) != null && fab.isShown() && fab.getHeight() > 0 && fab.getBottom() <= 800, 3));
        assertTrue(fab.getDrawable() != null);
        // Its rows show drag handles, which do not delete the city when tapped.
        View handle = ((RecyclerView) manager.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.btn_delete);
        assertTrue(!handle.isClickable());
    }

    // Typed while the server was down, the field still suggests once the server is back.
    @Test
    public void suggestionsComeAgainAfterTheServerWasDown() throws Exception {
        SearchCityActivity activity = stub.open(SearchCityActivity.class, new Intent(stub.app(), SearchCityActivity.class));
        FloatingSearchView searchView = find(activity.getWindow().getDecorView(), FloatingSearchView.class);
        ListView suggestions = find(searchView, ListView.class);
        // Stops the server, types "Lon" while it is down, and waits out the full limit of 3,
        // because the condition is never true. Then it restarts the server and types "Berl".
        stub.stopServer();
        searchView.searchInput.setText("Lon");
        waitFor(() -> false, 3);
        stub.restartServer();
        searchView.searchInput.setText("Berl");
        assertTrue("no suggestions", waitFor(() -> suggestions.getAdapter().getCount() > 0, 8));
    }

    // Clearing the search field hides the suggestions; the top cities stay listed.
    @Test
    public void emptySearchFieldHidesSuggestions() {
        SearchCityActivity activity = stub.open(SearchCityActivity.class, new Intent(stub.app(), SearchCityActivity.class));
        FloatingSearchView searchView = find(activity.getWindow().getDecorView(), FloatingSearchView.class);
        RecyclerView topCities = find(activity.getWindow().getDecorView(), RecyclerView.class);
        ListView suggestions = find(searchView, ListView.class);
        assertTrue("no top cities", waitFor(() -> topCities.getAdapter().getItemCount() > 0, 8));
        searchView.searchInput.setText("Lon");
        assertTrue(waitFor(suggestions::isShown, 8));
        searchView.searchInput.setText("");
        // The result is ignored. The next line checks for GONE exactly, not INVISIBLE.
        waitFor(() -> !suggestions.isShown(), 3);
        assertEquals(View.GONE, suggestions.getVisibility());
        assertTrue(topCities.getAdapter().getItemCount() > 0);
    }

    // With a network position near London, the manager's locating finds London on the server and stores it.
    @Test
    public void myLocationFindsCityOfPosition() {
        // Grants the fine-location permission, enables the network provider and gives it a
        // last-known position with the current time. Together these let the manager's locating
        // run.
        shadowOf(stub.app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) stub.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(51.5);
        here.setLongitude(-0.1);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        LocationManagerActivity manager = stub.open(LocationManagerActivity.class,
                new Intent(stub.app(), LocationManagerActivity.class));
        assertEquals(View.VISIBLE, manager.findViewById(R.id.ly_my_location).getVisibility());
        // Polls for up to 6 until AppSettings' last-local value becomes the exact string the test
        // expects for this position.
        assertTrue(waitFor(() -> "328328".equals(AppSettings.getLastLocal()), 6));
    }
}
