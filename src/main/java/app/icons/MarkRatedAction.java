/*
 * Records in preferences that the rate-us prompt has been answered, so ThemeSelectedHandler does
 * not show it again; the argument is ignored.
 */
package app.icons;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.display.PreferenceHelper;

import kotlin.jvm.internal.Lambda;

import settings.AppSettings;

public final class MarkRatedAction extends Lambda implements Function1 {

    /**
     * Shared instance passed to the rate dialog; it holds no state, so one copy serves every call.
     */
    public static final MarkRatedAction instance = new MarkRatedAction();

    public MarkRatedAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        PreferenceHelper.putBoolean(AppSettings.prefs, "KEY_RATE_ME", true);
        return Unit.INSTANCE;
    }

}
