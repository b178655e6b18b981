/*
 * Runs after the user confirms a theme in ThemeFragment. It saves the chosen icon id, refreshes
 * with the application context, redraws the theme list and shows a success toast. It then may
 * offer the rate-us dialog, but only to non-premium users who have not yet marked the app as
 * rated. MarkRatedAction is passed in to set that flag.
 */
package app.icons;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdConfig;

import com.bumptech.glide.manager.b_2;
import com.evbebex.weather.model.IconTheme;
import com.evbebex.weather.ui.style.StyleViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.widget2.ErrorLogger;

import app.ratedialog.RateUsDialog;

import kotlin.jvm.internal.Lambda;

import settings.AppSettings;

public final class ThemeSelectedHandler extends Lambda implements Function1 {
    public final IconPagerFragment fragment;

    public ThemeSelectedHandler(IconPagerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        IconTheme iconTheme = (IconTheme) o;
        b_2.n(iconTheme, "it");

        StyleViewModel viewModel = (StyleViewModel) fragment.viewModel.getValue();
        // The id is saved before the list is redrawn, so rows that read the saved icon while
        // binding already see the new value.
        AppSettings.setIcon(iconTheme.getId());
        ErrorLogger.instance.refresh(viewModel.getApplication());

        {
            RecyclerView.Adapter adapter = fragment.adapter;
            // The adapter is null when onViewCreated has not run, which ends this call before the
            // list is redrawn.
            if (adapter == null) {
                b_2.w("adapter");
                throw null;
            }
            // Every row is rebound, since the row of the old theme and the row of the new one both
            // change.
            adapter.notifyDataSetChanged();
        }

        Toast.makeText(fragment.getContext(), fragment.getResources().getText(com.channel.weather.forecast.R.string.successfully), Toast.LENGTH_SHORT).show();

        iconTheme.getId();
        try {
            // The analytics property is never set, so this always ends in the catch block
            b_2.w("firebaseAnalytics");
            throw null;
        } catch (Exception e) {
            // Both the premium check and the KEY_RATE_ME flag must pass; after MarkRatedAction
            // sets the flag, the dialog is no longer offered.
            if (!AdConfig.isPremium() && !AppSettings.prefs.getBoolean("KEY_RATE_ME", false)) {
                RateUsDialog.Companion companion = RateUsDialog.Companion;
                FragmentManager fragmentManager = fragment.getParentFragmentManager();
                Context context = fragment.requireContext();
                String versionName;
                try {
                    versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    b_2.m(versionName,
                            "{\n                val ma\u2026versionName\n            }");
                } catch (Exception e2) {
                    // If the package lookup fails, "1.0" is used, so the tag passed on becomes
                    // "v-1.0".
                    versionName = "1.0";
                }
                companion.show2(fragmentManager, "v-" + versionName, MarkRatedAction.instance);
            }
        }


        return Unit.INSTANCE;

    }

}
