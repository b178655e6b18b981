/*
 * A shared function that turns an integer setting into a boolean. Only 1 gives true; for example,
 * 0 or 2 give false. A non-Number input throws ClassCastException.
 */
package app.ui.setting;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsEnabledFunction extends Lambda implements Function1 {
    public static final IsEnabledFunction INSTANCE;

    @Override
    public final Object invoke(Object value) {
        return ((Number) value).intValue() == 1;
    }

    public IsEnabledFunction() {
        super(1);
    }

    static {
        IsEnabledFunction isEnabledFunction;
        isEnabledFunction = new IsEnabledFunction();
        INSTANCE = isEnabledFunction;
    }
}
