package geolocation;

import com.evbebex.weatherapi.locations.LocationBean;

import app.weather.WeatherRepository;
import io.reactivex.functions.Consumer;

/*
 * Stores a location the weather API returned (by position or by key) in the database under the
 * repository's current language.
 */
public final class GeoLocationConsumer implements Consumer<LocationBean> {
    public final WeatherRepository repository;

    public GeoLocationConsumer(WeatherRepository repository, int kind) {
        this.repository = repository;
    }

    @Override
    public void accept(LocationBean location) {
        location.language = repository.currentLanguage();
        repository.getDao().insertLocations(location);
    }
}
