/*
 * Receives a weather request of a home page: kind 0 the current conditions, kind 1 the daily forecast.
 * The page's view model keeps it; the selected city's data also goes to the app-wide state.
 */
package app.drawer;

import com.evbebex.weather.model.Resource;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;

import java.util.Objects;

import app.di.WeatherState;
import io.reactivex.functions.Consumer;
import settings.AppSettings;

public final class WeatherPagerResourceObserver implements Consumer<Object> {
    public final WeatherPagerViewModel viewModel;
    public final int kind;

    public WeatherPagerResourceObserver(WeatherPagerViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object obj) {
        // Checked once per delivery, so the app-wide state follows only the page whose location is
        // the one selected in the settings, while other pages update just their own view model;
        // Objects.equals also counts two null locations as a match.
        boolean selected = Objects.equals(AppSettings.getSelectLocation(), viewModel.selectedLocation);
        if (kind == 0) {
            // The cast is unchecked, so kind must match the stream this observer is subscribed to.
            Resource<CurrentConditionBean> resource = (Resource<CurrentConditionBean>) obj;
            viewModel.currentConditions.setValue(resource);
            // The day flag changes only when the resource carries data, so a resource without data
            // keeps the previous value.
            if (resource.getData() != null) {
                viewModel.dayTimeLive.setValue(resource.getData().isDayTime());
            }
            if (selected) {
                // postValue rather than setValue lets the app-wide state be fed from any thread,
                // whereas the page's own setValue calls must run on the main thread.
                WeatherState.currentConditionData.postValue(resource);
            }
        } else {
            Resource<DailyForecastsBean> resource = (Resource<DailyForecastsBean>) obj;
            viewModel.dailyLive.setValue(resource);
            if (selected) {
                WeatherState.dailyForecastData.postValue(resource);
            }
        }
    }
}
