/*
 * Immutable row for the hourly detail list, holding a label, a formatted value and an optional
 * unit, with value-based equality so rows with equal fields compare equal.
 */
package app.locations;

import java.util.Objects;

/**
 * 小时预报天气详情项
 */
public final class HourlyDetailItem {
    public final String title;
    public final String value;
    public final String unit;

    public HourlyDetailItem(String title, String value, String unit) {
        this.title = title;
        this.value = value;
        this.unit = unit;
    }

    @Override
    public final String toString() {
        return "HourlyDetailItem(title=" + this.title + ", value=" + this.value + ", unit=" + this.unit + ')';
    }

    @Override
    public final int hashCode() {
        // Title and value must be non-null, or hashCode throws. Only unit may be null, as in the
        // wind direction, dew point and UV rows.
        return ((this.title.hashCode() * 31 + this.value.hashCode()) * 31 + (this.unit == null ? 0 : this.unit.hashCode()));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HourlyDetailItem)) {
            return false;
        } else {
            HourlyDetailItem item = (HourlyDetailItem)other;
            if (!Objects.equals(this.title, item.title)) {
                return false;
            } else if (!Objects.equals(this.value, item.value)) {
                return false;
            } else {
                return Objects.equals(this.unit, item.unit);
            }
        }
    }
}
