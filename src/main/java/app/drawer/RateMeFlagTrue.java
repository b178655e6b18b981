/*
 * Shared one-argument callback that ignores its integer and stores true under KEY_RATE_ME in the
 * app preferences; calling it again changes nothing.
 */
package app.drawer;

import app.display.PreferenceHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import settings.AppSettings;

public final class RateMeFlagTrue extends Lambda<Unit> implements Function1<Integer, Unit> {
    public static final RateMeFlagTrue INSTANCE = new RateMeFlagTrue();

    public RateMeFlagTrue() {
        super(1);
    }
    @Override
    public final Unit invoke(Integer integer) {
        PreferenceHelper.putBoolean(AppSettings.prefs, "KEY_RATE_ME", true);
        return Unit.INSTANCE;
    }
}
