/*
 * Orders LocationBean objects by location name using Kotlin's compareValues, which places null
 * names before non-null ones.
 */
package app.search;

import com.evbebex.weatherapi.locations.LocationBean;

import java.util.Comparator;

public final class LocationNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(
                ((LocationBean) first).getLocationName(),
                ((LocationBean) second).getLocationName());
    }
}
