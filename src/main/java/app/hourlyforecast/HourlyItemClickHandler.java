/*
 * Handles a tap on an hourly forecast row. It finds the row's position in the fragment's forecast
 * list and hands InterstitialAdManager a ShowDetailAction for that position.
 */
package app.hourlyforecast;

import app.ads2.InterstitialAdManager;

import com.evbebex.weatherapi.forecast.HourlyForecastBean;

import java.util.List;

public final class HourlyItemClickHandler implements HourlyClickListener {

    public final HourlyForecastFragment fragment;

    public HourlyItemClickHandler(HourlyForecastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onForecastClick( final HourlyForecastBean item) {
        com.bumptech.glide.manager.b_2.n(item, "item");
        List<HourlyForecastBean> list = this.fragment.hourlyForecasts;
        if (list != null) {
            // indexOf uses equals and returns the first match, so with list [a, b, c] a tap on b
            // passes 1; an item not in the list gives -1 and the tap is ignored.
            int index = list.indexOf(item);
            if (index >= 0) {
                InterstitialAdManager.showAd(this.fragment.requireActivity(), new ShowDetailAction(this.fragment, index));
                return;
            }
            return;
        }
        com.bumptech.glide.manager.b_2.w("hourlyItems");
        // throw null raises NullPointerException if the helper returns.
        throw null;
    }
}
