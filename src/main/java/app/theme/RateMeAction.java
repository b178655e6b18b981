/*
 * Marks the rate-us prompt as handled by setting KEY_RATE_ME, which NotificationThemeSelectHandler
 * checks before showing the prompt.
 */
package app.theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.display.PreferenceHelper;
import settings.AppSettings;

public class RateMeAction extends Lambda<Unit> implements Function1<Integer, Unit> {

    public static final RateMeAction INSTANCE = new RateMeAction();

    public RateMeAction() {
        super(1);
    }

    @Override
    public Unit invoke(Integer it) {
        // The Integer argument is ignored, so every call sets the same flag.
        PreferenceHelper.putBoolean(
                AppSettings.prefs, "KEY_RATE_ME", true);
        return Unit.INSTANCE;
    }
}
