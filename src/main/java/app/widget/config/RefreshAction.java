package app.widget.config;

import core.Unit;
import functions.Function0;
import jvm.Lambda;

public final class RefreshAction extends Lambda implements Function0 {
    public final WidgetConfigActivity2 activity;

    @Override
    public final Object invoke() {
        activity.refresh();
        return Unit.INSTANCE;
    }

    public RefreshAction(WidgetConfigActivity2 activity) {
        super(0);
        this.activity = activity;
    }
}
