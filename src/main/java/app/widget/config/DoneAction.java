/*
 * Zero-argument callback, attached to the Done button, that runs confirm() on its
 * WidgetConfigActivity and returns Unit.
 */
package app.widget.config;

import core.Unit;
import functions.Function0;
import jvm.Lambda;

public final class DoneAction extends Lambda implements Function0 {
    public final WidgetConfigActivity activity;

    @Override
    public final Object invoke() {
        activity.confirm();
        return Unit.INSTANCE;
    }

    public DoneAction(WidgetConfigActivity activity) {
        super(0);
        this.activity = activity;
    }
}
