/*
 * Performs the activity's one-time injection when its context becomes available, setting the
 * shared injected flag first so a second callback does nothing.
 */
package app.hourlyforecast;

import com.evbebex.weather.ui.hourlyforecast.HourlyForecastActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the hourly forecast activity once, when its context becomes available.
 */
public final class InjectionCallback implements OnContextAvailableListener {

    public final BaseHiltActivity activity;

    public InjectionCallback(BaseHiltActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            HourlyActivityInjector injector = (HourlyActivityInjector) activity.generatedComponent();
            // The cast requires the activity to be HourlyForecastActivity; any other
            // BaseHiltActivity subclass throws ClassCastException here.
            HourlyForecastActivity target = (HourlyForecastActivity) activity;
            injector.injectActivity();
        }
    }
}
