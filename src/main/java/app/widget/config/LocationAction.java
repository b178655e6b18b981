/*
 * Callback that opens the add-location screen for a WidgetConfigActivity2, passing that activity
 * and its widget id, then returns Unit.
 */
package app.widget.config;

import com.evbebex.weather.ui.widgetconfig.WidgetAddLocationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocationAction extends Lambda implements Function0 {
    public final WidgetConfigActivity2 activity;

    @Override
    public final Object invoke() {
        WidgetAddLocationActivity.Companion widgetAddLocationActivity = WidgetAddLocationActivity.Companion;
        // The widget id is read each time the callback runs, not when the action is created, so
        // later changes to the field are picked up.
        widgetAddLocationActivity.start(activity, activity.widgetId);
        return Unit.INSTANCE;
    }

    public LocationAction(WidgetConfigActivity2 activity) {
        super(0);
        this.activity = activity;
    }
}
