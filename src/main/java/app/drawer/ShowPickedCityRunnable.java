package app.drawer;

import com.evbebex.weather.model.WrapCityBean;

/*
 * Delayed drawer action (posted after a city is picked): makes the picked city the shown one
 * and refreshes its weather.
 */
public final class ShowPickedCityRunnable implements Runnable {
    public final SettingDrawerFragment fragment;
    public final WrapCityBean city;

    public ShowPickedCityRunnable(SettingDrawerFragment fragment, WrapCityBean city) {
        this.fragment = fragment;
        this.city = city;
    }

    @Override
    public void run() {
        new SaveSettingAction(fragment, city.getLocationKey()).invoke();
    }
}
