package app.drawer;

import com.evbebex.weather.model.WrapCityBean;

/*
 * Delayed drawer action (posted after a city is picked): kind 2 makes the picked city the shown one
 * and refreshes its weather.
 */
public final class ShowPickedCityRunnable implements Runnable {
    public final Object target;
    public final Object arg;
    public final int kind;

    public ShowPickedCityRunnable(Object target, Object arg, int kind) {
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        new SaveSettingAction((SettingDrawerFragment) target, ((WrapCityBean) arg).getLocationKey()).invoke();
    }
}
