/*
 * Keeps the city found for the device position (kind 0): it becomes the page's location, the last located city and
 * the located place the settings and the city manager show.
 */
package app.drawer;

import com.evbebex.weather.ui.home.WeatherPagerViewModel;
import com.evbebex.weatherapi.locations.LocationBean;

import app.di.WeatherState;
import io.reactivex.functions.Consumer;
import settings.AppSettings;

public final class LocationResultConsumer implements Consumer<LocationBean> {
    public final WeatherPagerViewModel viewModel;
    public final int kind;

    public LocationResultConsumer(WeatherPagerViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void accept(LocationBean location) {
        viewModel.locationData.setValue(location);
        AppSettings.setLastLocal(location.getKey());
        WeatherState.pendingLocationData.setValue(location);
    }
}
