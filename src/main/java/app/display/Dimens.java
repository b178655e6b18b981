/*
 * Unit conversion: dp and sp values to whole pixels by the display metrics.
 */
package app.display;

import android.content.res.Resources;
import android.util.TypedValue;

public final class Dimens {
    /**
     * One shared converter; it keeps no state.
     */
    public static final Converter CONVERTER = new Converter();

    public static final class Converter {
        public int dp(float value) {
            // Uses the system display metrics, not an activity's, and rounds to the nearest pixel:
            // at density 2.75, dp(10) gives 27.5, which rounds to 28.
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    Resources.getSystem().getDisplayMetrics()));
        }

        public int sp(float value) {
            // sp also scales by the user's font-size setting, so the same value can give more
            // pixels than dp.
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                    Resources.getSystem().getDisplayMetrics()));
        }
    }
}
