/*
 * Runs one-time injection for a HiltAddLocationActivity when its context becomes available. It
 * marks the activity injected, gets its generated component, casts it to AddLocationCallback and
 * calls onWidgetAdded on it.
 */
package app.widget.config;

import com.evbebex.weather.ui.widgetconfig.WidgetAddLocationActivity;

public final class AddLocationInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltAddLocationActivity activity;

    public AddLocationInjector(HiltAddLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        HiltAddLocationActivity hiltActivity = this.activity;
        if (!hiltActivity.injected) {
            // The flag is set before the component is built, so a repeated callback on the same
            // activity does nothing.
            hiltActivity.injected = true;
            AddLocationCallback callback = (AddLocationCallback) hiltActivity.generatedComponent();
            // Verifies the concrete activity type before injecting.
            WidgetAddLocationActivity target = (WidgetAddLocationActivity) hiltActivity;
            callback.onWidgetAdded();
        }
    }
}
