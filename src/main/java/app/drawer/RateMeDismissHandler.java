package app.drawer;

import app.display.PreferenceHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import settings.AppSettings;

/* Rating listener of the drawer's rate dialog: once the user rates, the app stops asking. */
public final class RateMeDismissHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public static final RateMeDismissHandler INSTANCE = new RateMeDismissHandler();

    public RateMeDismissHandler() {
        super(1);
    }

    @Override
    public final Unit invoke(Integer rating) {
        PreferenceHelper.putBoolean(AppSettings.prefs, "KEY_RATE_ME", true);
        return Unit.INSTANCE;
    }
}
