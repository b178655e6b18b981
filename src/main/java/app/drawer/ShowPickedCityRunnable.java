package app.drawer;

import com.evbebex.weather.model.WrapCityBean;

/*
 * Delayed drawer action (posted after a city is picked): makes the picked city the shown one
 * and refreshes its weather.
 */
public final class ShowPickedCityRunnable implements Runnable {
    public final Object target;
    public final Object arg;

    public ShowPickedCityRunnable(Object target, Object arg) {
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        new SaveSettingAction((SettingDrawerFragment) target, ((WrapCityBean) arg).getLocationKey()).invoke();
    }
}
