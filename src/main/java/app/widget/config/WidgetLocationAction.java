/*
 * Callback for WidgetConfigActivity's location button that opens the add-location screen with the
 * activity and its appWidgetId, read each time it is invoked.
 */
package app.widget.config;

import com.evbebex.weather.ui.widgetconfig.WidgetAddLocationActivity;

import core.Unit;
import functions.Function0;
import jvm.Lambda;

public final class WidgetLocationAction extends Lambda implements Function0 {
    public final WidgetConfigActivity activity;

    @Override
    public final Object invoke() {
        WidgetAddLocationActivity.Companion companion = WidgetAddLocationActivity.Companion;
        WidgetConfigActivity configActivity = activity;
        // In the pin flow onCreate leaves appWidgetId unset, so the screen can be started with 0
        // here.
        companion.start(configActivity, configActivity.appWidgetId);
        return Unit.INSTANCE;
    }

    public WidgetLocationAction(WidgetConfigActivity activity) {
        super(0);
        this.activity = activity;
    }
}
