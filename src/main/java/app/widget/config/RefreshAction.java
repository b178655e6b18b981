/*
 * Callback that calls requestPinWidget on its WidgetConfigActivity2 each time it is invoked, then
 * returns Unit.
 */
package app.widget.config;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction extends Lambda implements Function0 {
    public final WidgetConfigActivity2 activity;

    @Override
    public final Object invoke() {
        activity.requestPinWidget();
        return Unit.INSTANCE;
    }

    public RefreshAction(WidgetConfigActivity2 activity) {
        super(0);
        this.activity = activity;
    }
}
