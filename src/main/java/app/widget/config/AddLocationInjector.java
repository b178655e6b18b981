package app.widget.config;

import com.evbebex.weather.ui.widgetconfig.WidgetAddLocationActivity;

public final class AddLocationInjector implements c.b_2 {
    public final HiltAddLocationActivity activity;

    public AddLocationInjector(HiltAddLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        HiltAddLocationActivity hiltActivity = this.activity;
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            AddLocationCallback callback = (AddLocationCallback) hiltActivity.e();
            // Verifies the concrete activity type before injecting.
            WidgetAddLocationActivity target = (WidgetAddLocationActivity) hiltActivity;
            callback.onWidgetAdded();
        }
    }
}
