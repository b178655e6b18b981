/*
 * Kotlin-style one-argument callback bound to a SearchCityFragment and a LocationBean; when
 * invoked it wraps the stored location in a new CityBean and hands it to
 * SearchCityFragment.addCity.
 */
package app.search;

import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.LocationBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AddCityAction extends Lambda implements Function1 {
    public final SearchCityFragment fragment;
    public final LocationBean location;

    public AddCityAction(SearchCityFragment searchCityFragment, LocationBean locationBean) {
        // Arity 1 tells the Kotlin Lambda base that this is a one-parameter function.
        super(1);
        fragment = searchCityFragment;
        location = locationBean;
    }

    // The Boolean argument is not used.
    @Override
    public final Object invoke(Object obj) {
        CityBean city = new CityBean(location);
        SearchCityFragment.addCity(fragment, city);
        return Unit.INSTANCE;
    }
}
