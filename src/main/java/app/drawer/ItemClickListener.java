/*
 * Routes a row or tile click to a handler, choosing the case by kind. Kind 0 passes a WrapCityBean
 * to the CityMenuAdapter's city handler, and kind 1 passes a CityBean to the LocationAdapter's
 * item handler. Any other kind applies an IconTheme picked in a ThemeFragment. target and item are
 * cast per kind, so their roles swap in the last case: there target is the theme and item is the
 * fragment.
 */
package app.drawer;

import android.view.View;

import com.evbebex.weather.model.IconTheme;
import com.evbebex.weather.model.WrapCityBean;
import com.evbebex.weather.ui.premium.PremiumActivity;
import com.evbebex.weatherapi.locations.CityBean;

import kotlin.jvm.functions.Function1;

import ads.AdConfig;
import app.ui.LocationAdapter;
import app.theme.ThemeFragment;

public final class ItemClickListener implements View.OnClickListener {
    public final Object item;
    public final int kind;
    public final Object target;

    public ItemClickListener(Object target, Object object, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = object;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CityMenuAdapter cityMenuAdapter = (CityMenuAdapter) this.target;
                WrapCityBean CityItem = (WrapCityBean) this.item;
                // When no handler is set, the click does nothing.
                Function1 function1 = cityMenuAdapter.getOnCityClick();
                if (function1 != null) {
                    function1.invoke(CityItem);
                    return;
                }
                return;
            }
            case 1: {
                LocationAdapter locationAdapter = (LocationAdapter) this.target;
                CityBean CityBean = (CityBean) this.item;
                Function1 function1 = locationAdapter.onItemClickListener;
                if (function1 != null) {
                    function1.invoke(CityBean);
                    return;
                }
                return;
            }
            default: {
                IconTheme IconTheme = (IconTheme) this.target;
                ThemeFragment themeFragment = (ThemeFragment) this.item;
                ThemeFragment.Companion companion = ThemeFragment.Companion;
                // A VIP theme opens the premium screen unless a purchase is recorded. The fragment
                // then stays open and no theme is applied.
                if (IconTheme.isVip()) {
                    AdConfig adConfig = AdConfig.INSTANCE;
                    if (!AdConfig.isPurchased()) {
                        PremiumActivity.Companion.start(themeFragment.requireContext());
                        return;
                    }
                }
                Function1 function1 = themeFragment.onThemeSelected;
                if (function1 != null) {
                    function1.invoke(IconTheme);
                }
                // The fragment closes once a free or purchased theme has been handed over, even
                // when no handler is set.
                themeFragment.dismiss();
                return;
            }
        }
    }
}
