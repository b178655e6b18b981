/*
 * Integer range helpers of the notification builders, handing on to the Kotlin range functions.
 */
package ranges;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class RangeUtils {
    private RangeUtils() {
    }

    public static IntRange until(int from, int to) {
        return RangesKt.until(from, to);
    }

    public static IntProgression step(IntProgression progression, int step) {
        return RangesKt.step(progression, step);
    }
}
