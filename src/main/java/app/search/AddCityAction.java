package app.search;

import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.LocationBean;

public final class AddCityAction extends pd.g_2 implements od.l_2 {
    public final SearchCityFragment fragment;
    public final LocationBean location;

    public AddCityAction(SearchCityFragment searchCityFragment, LocationBean locationBean) {
        super(1);
        fragment = searchCityFragment;
        location = locationBean;
    }

    // The Boolean argument is not used.
    @Override
    public final Object invoke(Object obj) {
        CityBean city = new CityBean(location);
        SearchCityFragment.selectCity(fragment, city);
        return fd.j_2.a;
    }
}
