/*
 * Checks the premium screen end to end without a real billing flow. PremiumActivity.start is
 * called from a bare host activity, and the intent it records is used to build the screen. Once
 * the item list is laid out, its texts are gathered recursively. The purchase button is then
 * clicked. Both premium flags must stay false, a toast must show the purchase-unavailable string,
 * and the activity must not be finishing.
 */
package com.evbebex.weather.ui.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.channel.weather.forecast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import ads.AdConfig;

/*
 * The premium screen as the drawer's remove-ads row opens it (PremiumActivity.start): it lists its
 * items, and a purchase attempt leaves the app unpaid and the screen open.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {

    @Test
    public void showsItemsAndPurchaseStaysUnpaid() {
        Application app = RuntimeEnvironment.getApplication();
        // The host is a plain activity that only records what start() launches; nothing is
        // actually started.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PremiumActivity.Companion.start(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), started.getComponent().getClassName());

        // Building the screen from the captured intent gives it whatever extras start() put in.
        Activity activity = Robolectric.buildActivity(PremiumActivity.class, started).setup().visible().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // A RecyclerView creates no item views until it is measured and laid out, so without this
        // step collect would find no item texts.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<String> texts = new ArrayList<>();
        collect(list, texts);
        System.out.println("[premium] " + texts);
        assertTrue(texts.toString(), texts.contains("No ads"));
        assertTrue(texts.toString(), texts.contains("Weather alerts"));

        // Checked before the click so that the assertions after it show the click left the state
        // unchanged, rather than it never having been paid.
        assertFalse(AdConfig.isPremium());
        activity.findViewById(R.id.btn_premium).performClick();
        // Lets the click handler's posted work and the toast run before the checks.
        ShadowLooper.idleMainLooper();
        assertFalse(AdConfig.isPremium());
        assertFalse(PremiumActivity.Companion.isPurchased());
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(app.getString(R.string.premium_purchase_unavailable), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /**
     * Walks the tree depth first and adds the text of every TextView whose text is not empty, in
     * layout order.
     */
    private static void collect(View view, List<String> texts) {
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
