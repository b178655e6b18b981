package app.ui;

import com.evbebex.weather.ui.locationmanager.LocationManagerActivity;

public final class ActivityInjectionListener implements c.b_2 {
    public final HiltBaseActivity activity;

    public ActivityInjectionListener(HiltBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        if (!activity.injected) {
            activity.injected = true;
            LocationManagerActivity locationManagerActivity = (LocationManagerActivity) activity;
            ((ActivityInjector) activity.e()).injectActivity();
        }
    }
}
