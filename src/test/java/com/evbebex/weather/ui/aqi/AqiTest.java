/*
 * Robolectric tests that drive the home screen against a stub server rule. openHome marks a
 * returning user, saves a city found by a prefix, keeps its key and starts the home activity. Each
 * test then polls with StubServerRule.waitFor until a view has content, and reads views through
 * shown. shown lays the window out at 480 by 8000 and searches only the views that overlap the
 * current page's horizontal span. A click's started intent is captured from the shadow and opened
 * through the rule. The alert test sets the billing live data for its own duration only.
 */
package com.evbebex.weather.ui.aqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.channel.weather.forecast.R;
import com.evbebex.weather.StubServerRule;
import com.evbebex.weather.ui.alert.AlertActivity;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weatherapi.alerts.AlertBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;

import billing.BillingStatus;
import io.reactivex.schedulers.Schedulers;
import settings.AppSettings;

/*
 * Home of a returning user whose saved city (Kathmandu) has stub alerts: the current-weather card's alert row
 * opens the alert screen; the AQI card shows the stub server's AQI for the city's position and its level, and
 * its info button opens the AQI legend.
 */
@RunWith(RobolectricTestRunner.class)
public class AqiTest {
    /**
     * JUnit builds a new instance of this class for each test, so each test gets its own rule, and
     * find's key field starts out null.
     */
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Test
    public void alertRowOpensTheAlertScreen() {
        // Set before openHome so the home screen starts with this value. The finally block puts it
        // back to false even when an assertion fails, so it does not carry over into later tests.
        BillingStatus.liveData().setValue(true);
        try {
            MainActivity home = openHome();
            // Fetches the alerts the home should show, straight from the stub weather API. It uses
            // the key that openHome stored, so it must come after openHome.
            List<AlertBean> alerts = stub.weather().fetchAlerts(key).subscribeOn(Schedulers.io()).blockingFirst().getData();
            // The description is filled in asynchronously, so this polls, with a limit of 10,
            // until the view is on the current page and has text.
            assertTrue(StubServerRule.waitFor(() -> shown(home, R.id.tv_alert_desc) != null
                    && ((TextView) shown(home, R.id.tv_alert_desc)).length() > 0, 10));
            assertEquals(alerts.get(0).descriptionString, ((TextView) shown(home, R.id.tv_alert_desc)).getText().toString());
            shown(home, R.id.ly_alert).performClick();
            // Runs the work the click posted to the main looper, so the started intent is recorded
            // before it is read.
            ShadowLooper.idleMainLooper();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(AlertActivity.class.getName(), started.getComponent().getClassName());
            // Opening the alert screen with the captured intent passes along whatever extras home
            // put in it.
            AlertActivity screen = stub.open(AlertActivity.class, started);
            assertEquals(alerts.get(0).descriptionString, ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
            assertEquals(alerts.get(0).aeraBean.detail, ((TextView) screen.findViewById(R.id.tv_detail)).getText().toString());
            assertEquals("Kathmandu, Nepal", ((TextView) screen.findViewById(R.id.tv_location)).getText().toString());
        } finally {
            BillingStatus.liveData().setValue(false);
        }
    }

    @Test
    public void aqiCardShowsTheStubAqiAndOpensTheLegend() throws Exception {
        MainActivity home = openHome();
        // Looks up the stub server's own AQI formula by reflection. invoke is called with a null
        // target, so the method is static. The coordinates are the saved city's position, and the
        // time is now in UTC.
        Method aqiValue = Class.forName("WeatherStubServer").getDeclaredMethod("aqiValue", double.class, double.class, ZonedDateTime.class);
        aqiValue.setAccessible(true);
        int expected = (Integer) aqiValue.invoke(null, 27.717, 85.324, ZonedDateTime.now(ZoneId.of("UTC")));
        assertTrue(StubServerRule.waitFor(() -> shown(home, R.id.tv_aqi) != null, 5));
        assertEquals(String.valueOf(expected), ((TextView) shown(home, R.id.tv_aqi)).getText().toString());
        assertEquals(home.getString(R.string.unhealthy_sensitive), ((TextView) shown(home, R.id.tv_des)).getText().toString());
        shown(home, R.id.btn_info).performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(home).getNextStartedActivity();
        AQILevelActivity legend = stub.open(AQILevelActivity.class, started);
        RecyclerView list = legend.findViewById(R.id.recycler_view);
        // Raw ints act as UNSPECIFIED measure specs. The tall layout binds every row, so the view
        // holder at position 2 is not null.
        list.measure(1080, 8000);
        list.layout(0, 0, 1080, 8000);
        assertEquals(6, list.getAdapter().getItemCount());
        // Adapter position 2 is the third level row, whose range is 101-150.
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("101-150", ((TextView) row.findViewById(R.id.text_level)).getText().toString());
        assertEquals(home.getString(R.string.unhealthy_sensitive), ((TextView) row.findViewById(R.id.text_title)).getText().toString());
    }

    /**
     * Holds the saved city's key. It is null until openHome runs.
     */
    private String key;

    private MainActivity openHome() {
        stub.returningUser();
        key = stub.saveCity("Kath").getKey();
        return stub.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The shown view of that id on the home's current page, laid out tall enough to hold every card. */
    private static View shown(MainActivity home, int id) {
        // The window is measured and laid out again on every call, so views added since the last
        // call get sizes and screen positions. The 8000-pixel height fits every card.
        View root = home.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 8000);
        return find(root, id);
    }

    private static View find(View view, int id) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // A view whose on-screen span misses 0 to 480 is on a neighbouring pager page. For
        // example, at[0] = 480 is the next page, and at[0] = -480 with width 480 gives 0 <= 0.
        // Returning here also skips that view's whole subtree.
        if (!view.isShown() || view.getWidth() == 0 || at[0] + view.getWidth() <= 0 || at[0] >= 480) {
            return null; // not shown, or on a page beside the current one (the located page left of it)
        }
        if (view.getId() == id) {
            return view;
        }
        // Depth-first search in child order, so the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
