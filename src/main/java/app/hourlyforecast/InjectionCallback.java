package app.hourlyforecast;

import com.evbebex.weather.ui.hourlyforecast.HourlyForecastActivity;

import contextaware.ContextCallback;

/**
 * Injects the hourly forecast activity once, when its context becomes available.
 */
public final class InjectionCallback implements ContextCallback {

    public final BaseHiltActivity activity;

    public InjectionCallback(BaseHiltActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void inject() {
        if (!activity.injected) {
            activity.injected = true;
            HourlyActivityInjector injector = (HourlyActivityInjector) activity.component();
            HourlyForecastActivity target = (HourlyForecastActivity) activity;
            injector.injectActivity();
        }
    }
}
