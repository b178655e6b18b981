/* Statement of app.weather.base.ResourceFilterPredicate.test (case 2) reading the Kotlin-synthetic
 * WeatherPagerFragment.$$delegatedProperties, which Java can't see. Moved here unchanged from
 * ResourceFilterPredicate.java so the rest of it builds; this file stays on the left-out list. */
package app.weather.base;

import app.location.WeatherPagerFragment;
import reflect.Property;

final class ResourceFilterPredicateInternals {
    static void test() {
                Property<Object>[] delegatedProperties = WeatherPagerFragment.$$delegatedProperties;
    }
}
