package app.widget.config;

import com.evbebex.weather.ui.widgetconfig.SetLocationWidgetConfigActivity;

public final class SetLocationInjector implements c.b_2 {
    public final HiltSetLocationActivity activity;

    public SetLocationInjector(HiltSetLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        HiltSetLocationActivity hiltActivity = this.activity;
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            SetLocationCallback callback = (SetLocationCallback) hiltActivity.e();
            // Verifies the concrete activity type before injecting.
            SetLocationWidgetConfigActivity target = (SetLocationWidgetConfigActivity) hiltActivity;
            callback.onLocationSaved();
        }
    }
}
