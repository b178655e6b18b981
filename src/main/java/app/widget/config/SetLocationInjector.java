/*
 * Injects a HiltSetLocationActivity once, when its context becomes available. It marks the
 * activity injected, gets its generated component, casts that to SetLocationCallback and calls
 * onLocationSaved. Its casts fail if the component or activity has a different type.
 */
package app.widget.config;

import com.evbebex.weather.ui.widgetconfig.SetLocationWidgetConfigActivity;

public final class SetLocationInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltSetLocationActivity activity;

    public SetLocationInjector(HiltSetLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        HiltSetLocationActivity hiltActivity = this.activity;
        if (!hiltActivity.injected) {
            // Setting the flag first makes a second context callback on the same instance a no-op.
            hiltActivity.injected = true;
            SetLocationCallback callback = (SetLocationCallback) hiltActivity.generatedComponent();
            // Verifies the concrete activity type before injecting.
            SetLocationWidgetConfigActivity target = (SetLocationWidgetConfigActivity) hiltActivity;
            callback.onLocationSaved();
        }
    }
}
