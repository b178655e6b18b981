/*
 * Runs Hilt field injection for a HiltBaseActivity once its context becomes available, with the
 * injected flag making later callbacks do nothing.
 */
package app.ui;

import com.evbebex.weather.ui.locationmanager.LocationManagerActivity;

public final class ActivityInjectionListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltBaseActivity activity;

    public ActivityInjectionListener(HiltBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!activity.injected) {
            activity.injected = true;
            // The cast requires the activity to be a LocationManagerActivity; any other subclass
            // throws ClassCastException here.
            LocationManagerActivity locationManagerActivity = (LocationManagerActivity) activity;
            ((ActivityInjector) activity.generatedComponent()).injectActivity();
        }
    }
}
