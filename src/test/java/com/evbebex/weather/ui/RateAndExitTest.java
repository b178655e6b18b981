/*
 * Drives the home screen as a returning user with one saved city and checks what its drawer rows
 * and dialogs start. openHome prepares the user through the stub rule, opens MainActivity, waits
 * until the drawer's rate row is in the tree and lets delayed main-thread work run. click waits
 * for a row to be enabled, clicks it and idles the looper; started activities are then read back
 * from the shadow activity. Dialogs are located by tag through find, which also searches the child
 * fragment managers of added fragments.
 */
package com.evbebex.weather.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.channel.weather.forecast.R;
import com.evbebex.weather.StubServerRule;
import com.evbebex.weather.ui.home.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import settings.AppSettings;

/*
 * The home screen's rate dialog (drawer rate row), the drawer's feedback and privacy rows, and the exit dialog
 * that back pressed twice brings up; a returning user with one saved city.
 */
@RunWith(RobolectricTestRunner.class)
public class RateAndExitTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Test
    public void fiveStarsOpenTheStoreFewerOpenAMail() {
        MainActivity home = openHome();
        DialogFragment rate = openRate(home);
        // Five stars then apply must start a view of the store page for this package.
        rate.requireView().findViewById(R.id.iv_star_5).performClick();
        rate.requireView().findViewById(R.id.tv_rate_apply).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());

        rate = openRate(home);
        // Three stars then apply keeps the dialog open and shows the feedback panel; the second
        // apply sends the mail.
        rate.requireView().findViewById(R.id.iv_star_3).performClick();
        rate.requireView().findViewById(R.id.tv_rate_apply).performClick();
        assertTrue(rate.requireView().findViewById(R.id.ll_feedback).isShown());
        rate.requireView().findViewById(R.id.tv_rate_apply).performClick();
        // The started activity carries the mail as its EXTRA_INTENT, so the send intent is
        // unwrapped from it before checking.
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT), mail.getStringExtra(Intent.EXTRA_TEXT).contains(", v-"));
    }

    @Test
    public void drawerFeedbackAndPrivacyRowsStartTheirIntents() {
        MainActivity home = openHome();
        click(home, R.id.ly_feedback);
        Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("feedback@weather-app.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        click(home, R.id.ly_privacy_policy);
        Intent privacy = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://privacy.weather-app.example/policy", privacy.getDataString());
    }

    @Test
    public void backTwiceAsksToExit() {
        MainActivity home = openHome();
        // The first back press only arms the exit, so no dialog exists yet.
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(null, find(home.getSupportFragmentManager(), "ExitAppDialog"));
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        DialogFragment exit = (DialogFragment) find(home.getSupportFragmentManager(), "ExitAppDialog");
        assertNotNull(exit);
        // The dialog alone does not finish the activity; only its confirm button does.
        assertFalse(home.isFinishing());
        exit.requireView().findViewById(R.id.btn_confirm).performClick();
        assertTrue(home.isFinishing());
    }

    private MainActivity openHome() {
        stub.returningUser();
        stub.saveCity("Berl");
        MainActivity home = stub.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Waits up to 3 seconds until the laid-out tree contains the rate row.
        StubServerRule.waitFor(() -> row(home, R.id.ly_rate) != null, 3);
        // The pager's page switch (posted 101 ms after the selected city arrives) runs before the user acts.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        return home;
    }

    private DialogFragment openRate(MainActivity home) {
        click(home, R.id.ly_rate);
        // The dialog is added after the click, so it is polled by tag for up to 2 seconds.
        StubServerRule.waitFor(() -> find(home.getSupportFragmentManager(), "RateUsDialog") != null, 2);
        return (DialogFragment) find(home.getSupportFragmentManager(), "RateUsDialog");
    }

    private static void click(MainActivity home, int id) {
        // Waits up to 2 seconds for the row to be enabled before clicking, then idles so the
        // click's posted work runs.
        StubServerRule.waitFor(() -> row(home, id).isEnabled(), 2);
        row(home, id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The drawer footer row, laid out as the drawer shows it. */
    private static View row(MainActivity home, int id) {
        View root = home.getWindow().getDecorView();
        // Measuring and laying out at 480 by 1600 on every call gives the drawer rows real bounds;
        // findViewById returns null for an id not in the tree.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        return root.findViewById(id);
    }

    private static Fragment find(FragmentManager fm, String tag) {
        Fragment found = fm.findFragmentByTag(tag);
        // Depth first: the manager's own tag, then each added fragment's children in order,
        // stopping at the first match; fragments not added are skipped, and null comes back when
        // nothing matches.
        for (int i = 0; found == null && i < fm.getFragments().size(); i++) {
            Fragment child = fm.getFragments().get(i);
            found = child.isAdded() ? find(child.getChildFragmentManager(), tag) : null;
        }
        return found;
    }
}
