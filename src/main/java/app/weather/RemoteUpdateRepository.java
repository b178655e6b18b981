package app.weather;

import com.evbebex.weather.dao.WeatherDb;
import com.evbebex.weatherapi.WeatherApiService;
import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.LocationBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.weather.callbacks.WeatherHandler;
import app.weather.mapper.WeatherDao;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/*
 * The user's city list and the city of a position: reads the weather API, keeps the cities and
 * located places in the database, and publishes the saved cities as they change (WeatherState.citiesLiveData). Callers also know it as ApiRepository and LocationRepository.
 */
public final class RemoteUpdateRepository {
    public final WeatherApiService apiService;
    public final WeatherDao dao;
    public final WeatherDb db;

    public RemoteUpdateRepository(WeatherApiService apiService, WeatherDao dao, WeatherDb db) {
        this.apiService = apiService;
        this.dao = dao;
        this.db = db;
        dao.queryCities().subscribeOn(Schedulers.io()).subscribe(WeatherHandler.SIZE_HANDLER);
    }

    static String language() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage().startsWith("zh") ? locale.getLanguage() + "-" + locale.getCountry() : locale.getLanguage();
    }

    // The place at a position, in the current language (English when that fails), stored in the database
    public static Observable<LocationBean> requestCityByLocation(RemoteUpdateRepository repository, float latitude,
            float longitude, boolean details) {
        String position = latitude + "," + longitude;
        String language = language();
        return repository.apiService.requestGeoPositionSearch(position, language, false, details).retry(1L)
                .onErrorResumeNext(repository.apiService.requestGeoPositionSearch(position, "en", false, details))
                .doOnNext(location -> {
                    location.language = language;
                    repository.dao.insertLocations(location);
                });
    }

    // Replaces the stored city list by the given one, ranked in its order
    public void setLocations(List<CityBean> cities) {
        List<CityBean> stored = dao.queryCities().blockingFirst(new ArrayList<>());
        db.runInTransaction(() -> {
            dao.deleteCities(stored.toArray(new CityBean[0]));
            for (int i = 0; i < cities.size(); i++) {
                cities.get(i).rank = i;
            }
            dao.insertCityList(cities);
        });
    }
}
