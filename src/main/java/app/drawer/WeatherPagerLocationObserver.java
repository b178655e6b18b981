/*
 * Receives a refresh of a home page's air quality (kind 2, started by the AQI card every 25 minutes):
 * the loaded model goes to the page's view model, which the AQI card observes.
 */
package app.drawer;

import com.evbebex.weather.model.AqiModel;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;

import io.reactivex.functions.Consumer;

public final class WeatherPagerLocationObserver implements Consumer<Resource<AqiModel>> {
    public final WeatherPagerViewModel viewModel;
    public final int kind;

    public WeatherPagerLocationObserver(WeatherPagerViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void accept(Resource<AqiModel> resource) {
        viewModel.aqiResource.setValue(resource);
    }
}
