/*
 * Turns a device position into the city there, asked of the weather service.
 */
package app.drawer;

import android.location.Location;

import com.evbebex.weather.ui.home.WeatherPagerViewModel;
import com.evbebex.weatherapi.locations.LocationBean;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import utils.ContextUtils;

/**
 * Each device position becomes one observable lookup, by the weather service, of the city at that
 * position.
 */
public final class LocationToForecastMapper implements Function<Location, ObservableSource<LocationBean>> {
    public final WeatherPagerViewModel viewModel;

    public LocationToForecastMapper(WeatherPagerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final ObservableSource<LocationBean> apply(Location location) {
        // Latitude and longitude are narrowed from double to float, which keeps about seven
        // significant digits. The last argument is true when ContextUtils.isEnabled reports false
        // for the application.
        return viewModel.weatherRepository.fetchLocationByGeoPosition((float) location.getLatitude(),
                (float) location.getLongitude(), !ContextUtils.isEnabled(viewModel.getApplication()));
    }
}
