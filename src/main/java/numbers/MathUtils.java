/*
 * Number helpers of the notification builders: rounding and the index-overflow guard.
 */
package numbers;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

public final class MathUtils {
    private MathUtils() {
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
