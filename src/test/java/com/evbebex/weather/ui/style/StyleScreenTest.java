/*
 * Robolectric tests for the style screen (StyleActivity). Each test builds the activity and lays
 * its RecyclerView out by hand so rows exist as children. It then clicks or taps a row, finds the
 * preview dialog by walking the fragment tree, presses its apply button, and checks AppSettings
 * and the stored preferences. The last test starts from MainActivity instead: it follows the
 * intents the theme button starts and checks that the home daily icon's resource becomes what
 * WeatherIconMapper gives for that day. idle() is called after each step so that posted work and
 * delayed messages are handled before the next assertion.
 */
package com.evbebex.weather.ui.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.channel.weather.forecast.R;
import com.evbebex.weather.StubServerRule;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.ui.premium.PremiumActivity;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;

import org.junit.Rule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.util.WeatherIconMapper;
import app.weather.ui.DailyForecastAdapter2;
import settings.AppSettings;

/*
 * The styles screen as home's theme button opens it: on the icon-set tab the user picks another set,
 * applies it in the preview sheet, and the set is stored and drawn by WeatherIconMapper, on home's daily card too.
 */
@RunWith(RobolectricTestRunner.class)
public class StyleScreenTest {
    /**
     * JUnit applies this rule around every test in the class, including those that build
     * activities with Robolectric directly.
     */
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Test
    public void picksAnotherIconSet() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StyleActivity.class);
        // setup() drives the activity through create, start, postCreate and resume and makes it
        // visible, so its views exist and take clicks.
        FragmentActivity activity = Robolectric.buildActivity(StyleActivity.class, intent).setup().visible().get();
        idle();
        // Read before the click so that the later assertNotEquals proves Apply changed the stored
        // set, not that it already held 5.
        int before = AppSettings.getIcon();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertNotNull(list);
        // Measuring and laying out the list by hand at 480x800 makes the RecyclerView bind its
        // rows; without a layout pass it has no children and getChildAt(0) is null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        idle();
        // First set in the list is set 5 (not premium), different from the default.
        list.getChildAt(0).findViewById(R.id.click_view).performClick();
        idle();
        // findSheet walks the fragment tree depth first and returns the first DialogFragment, so
        // the sheet is found whether the activity or a tab fragment showed it.
        DialogFragment sheet = findSheet(activity);
        assertNotNull(sheet);
        Dialog dialog = sheet.getDialog();
        // The sheet's views live in its Dialog's window, not the activity's, so btn_apply is
        // looked up there.
        dialog.findViewById(R.id.btn_apply).performClick();
        idle();
        assertNotEquals(before, AppSettings.getIcon());
        assertEquals(5, AppSettings.getIcon());
        // -1 as the default makes a missing K_ICON key fail the assertion instead of matching a
        // default set.
        assertEquals(5, AppSettings.prefs.getInt("K_ICON", -1));
        // Asserts that getIcon and resolveIcon give the same resource for condition "1" with the
        // day flag set, once set 5 is stored.
        assertEquals(WeatherIconMapper.INSTANCE.getIcon("1", true), WeatherIconMapper.INSTANCE.resolveIcon("1", true));
    }

    // Each icon-set row shows its set's icons (at most 12), the premium set's badge its image; a finger's tap on a
    // row (not a click on the view behind it) opens the sheet; its Apply stores the set.
    @Test
    public void iconRowTapStoresTheSet() throws Exception {
        FragmentActivity activity = stub.open(StyleActivity.class, new Intent(stub.app(), StyleActivity.class));
        idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        RecyclerView icons = list.getChildAt(0).findViewById(R.id.recycler_view_icon);
        // Exactly 12 icons are bound in the first row, and the check after it asserts that the
        // twelfth has a non-zero height, so the row's icon list was laid out and not only filled.
        assertEquals(12, icons.getChildCount());
        assertNotEquals(0, icons.getChildAt(11).getHeight());
        // Row 1 is expected to be the premium set: its img_vip badge must hold a drawable.
        assertNotNull(((ImageView) list.getChildAt(1).findViewById(R.id.img_vip)).getDrawable());
        // tap sends a down and an up to the list itself, so the row is reached through
        // RecyclerView's touch handling rather than through performClick on click_view as in the
        // first test.
        tap(list, list.getChildAt(0));
        idle();
        TextView apply = findSheet(activity).getDialog().findViewById(R.id.btn_apply);
        assertEquals("Apply", apply.getText().toString());
        // Apply is also tapped through its parent, so the sheet button's touch path is exercised
        // too.
        tap((View) apply.getParent(), apply);
        idle();
        assertEquals(5, AppSettings.getIcon());
    }

    /** A finger's tap at the middle of a child, as the touch events reach its parent. */
    public static void tap(View parent, View child) {
        // The centre in parent coordinates, since a child's left and top are relative to its
        // parent: a child at left 0 with width 480 gives x = 240.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same point, which counts as a tap rather than a
        // long press or a move.
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A view delivers its click after ACTION_UP through a message on the main looper, so the
        // looper is run here for the click to happen.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void picksANotificationStyle() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StyleActivity.class);
        FragmentActivity activity = Robolectric.buildActivity(StyleActivity.class, intent).setup().visible().get();
        idle();
        ((androidx.viewpager2.widget.ViewPager2) activity.findViewById(R.id.style_pager)).setCurrentItem(2, false);
        idle();
        Fragment tab = null;
        // The tabs are child fragments of the activity's fragments, so the search goes one level
        // down and keeps the last LorroRoFragment it sees.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof app.theme.LorroRoFragment) tab = c;
            }
        }
        assertNotNull(tab);
        RecyclerView list = tab.requireView().findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        idle();
        // While the stored notification theme is still the default 0, row 0 must show the selected
        // flag.
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.img_selected_flag)).getDrawable());
        // Second style in the list has id 1; the default is 0.
        assertEquals(0, AppSettings.getNotificationTheme());
        list.getChildAt(1).performClick();
        idle();
        // findIn returns the tab itself only if it is a DialogFragment; otherwise it returns the
        // first dialog found depth first among its child fragments.
        DialogFragment dialog = findIn(tab);
        assertNotNull(dialog);
        dialog.requireView().findViewById(R.id.apply_button).performClick();
        idle();
        assertEquals(1, AppSettings.prefs.getInt("KEY_NOTIFICATION_THEME", -1));
        assertEquals(1, AppSettings.getNotificationTheme());
    }

    @Test
    public void homeThemeButtonIconSetRedrawsHomeIcons() throws Exception {
        stub.returningUser();
        stub.saveCity("Berl");
        MainActivity home = stub.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Polls until dayIcon finds an icon that has a drawable, with 5 as the limit passed to the
        // rule's waitFor.
        StubServerRule.waitFor(() -> dayIcon(home) != null, 5);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        ImageView day = dayIcon(home);
        // getCreatedFromResId gives the resource id the drawable was loaded from, so icons are
        // compared by resource rather than by pixels.
        int before = shadowOf(day.getDrawable()).getCreatedFromResId();
        View page = day;
        while (page.findViewById(R.id.btn_theme) == null) page = (View) page.getParent();
        page.findViewById(R.id.btn_theme).performClick();
        // unpaid: the premium offer opens over the styles screen (the latest started comes first)
        assertEquals(PremiumActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        Intent styles = shadowOf(home).getNextStartedActivity();
        assertEquals(StyleActivity.class.getName(), styles.getComponent().getClassName());
        // Robolectric records started intents but does not launch them, so the recorded
        // StyleActivity intent is opened here by hand.
        FragmentActivity activity = stub.open(StyleActivity.class, styles);
        idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).findViewById(R.id.click_view).performClick();
        idle();
        findSheet(activity).getDialog().findViewById(R.id.btn_apply).performClick();
        // Back is pressed right after Apply, so storing the set and closing the screen are both
        // handled in the single idle() that follows.
        activity.onBackPressed();
        idle();

        // Looked up again after the change, because the adapter may have rebound the row and
        // replaced the ImageView.
        day = dayIcon(home);
        RecyclerView days = (RecyclerView) day.getParent().getParent();
        // The icon's parent is the daily row and its grandparent the daily RecyclerView; the row's
        // adapter position picks the bean whose day icon code is passed to the mapper.
        DailyForecastItemBean item = ((DailyForecastAdapter2) days.getAdapter()).items.get(days.getChildAdapterPosition((View) day.getParent()));
        assertNotEquals(before, shadowOf(day.getDrawable()).getCreatedFromResId());
        // The expected resource is computed from the mapper after the new set is stored, so it
        // reflects set 5.
        assertEquals(WeatherIconMapper.INSTANCE.getIcon(item.getDayIcon(), true), shadowOf(day.getDrawable()).getCreatedFromResId());
    }

    /** The first day icon of the shown page's daily card (the page laid out as the screen shows it). */
    private static ImageView dayIcon(MainActivity home) {
        View root = home.getWindow().getDecorView();
        // A 4000-pixel height lays out the whole page content, so the daily card lower down in the
        // page gets its children.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
        ViewGroup pager = root.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The shown page is the pager child whose left edge equals the pager's scroll offset;
            // the other pages sit one page width away.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return find(pager.getChildAt(i));
        }
        return null;
    }

    private static ImageView find(View view) {
        // Only an img_day_icon that already has a drawable counts, so waitFor keeps polling until
        // an icon is set; the search runs depth first in child order.
        if (view.getId() == R.id.img_day_icon && ((ImageView) view).getDrawable() != null) return (ImageView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ImageView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static DialogFragment findSheet(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            DialogFragment d = findIn(f);
            if (d != null) return d;
        }
        return null;
    }

    private static DialogFragment findIn(Fragment f) {
        if (f instanceof DialogFragment) return (DialogFragment) f;
        for (Fragment c : f.getChildFragmentManager().getFragments()) {
            DialogFragment d = findIn(c);
            if (d != null) return d;
        }
        return null;
    }

    private static void idle() throws Exception {
        // Ten rounds of 100 ms of looper time, each followed by 30 ms of real sleep, about 1 s of
        // looper clock in all, let delayed messages and results posted from other threads both be
        // handled.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
    }
}
