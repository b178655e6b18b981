/*
 * Rebuilds the drawer's city rows each time the saved-city list changes: one wrapper with no
 * location first, then one wrapper per city. Both the raw list and the rows go to the fragment's
 * adapter, followed by a full redraw.
 */
package app.drawer;

import androidx.lifecycle.Observer;

import com.evbebex.weather.model.WrapCityBean;
import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.LocationBean;

import java.util.ArrayList;
import java.util.List;

/*
 * Drawer observer: lists the saved cities in the drawer, after the row of the located place.
 */
public final class DrawerItemObserver implements Observer<List<CityBean>> {
    public final SettingDrawerFragment fragment;

    public DrawerItemObserver(SettingDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<CityBean> cities) {
        List<WrapCityBean> rows = new ArrayList<>();
        // The null-location row stands for the located place, so a null or empty list still leaves
        // this one row.
        rows.add(new WrapCityBean((LocationBean) null));
        if (cities != null) {
            for (CityBean city : cities) {
                rows.add(new WrapCityBean(city));
            }
        }
        CityMenuAdapter adapter = fragment.adapter;
        adapter.setCityBeans(cities);
        adapter.setWrappedCities(rows);
        adapter.notifyDataSetChanged();
    }
}
