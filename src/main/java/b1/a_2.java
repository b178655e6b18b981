package b1;

import app.drawer.SaveSettingAction;
import app.drawer.SettingDrawerFragment;

import com.evbebex.weather.model.WrapCityBean;

/*
 * Delayed drawer action (posted after a city is picked): kind 2 makes the picked city the shown one
 * and refreshes its weather.
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final Object arg;
    public final int kind;

    public a_2(Object target, Object arg, int kind) {
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        new SaveSettingAction((SettingDrawerFragment) target, ((WrapCityBean) arg).getLocationKey()).invoke();
    }
}
