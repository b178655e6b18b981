package app.weather;

import com.evbebex.weatherapi.current.CurrentConditionBean;

import io.reactivex.functions.Consumer;

/*
 * Stores fetched current conditions in the database under the location key, the current language
 * and the detail flag they were requested with.
 */
public final class CurrentConditionSaver implements Consumer<CurrentConditionBean> {
    public final WeatherRepository repository;
    public final String locationKey;
    public final boolean details;

    public CurrentConditionSaver(WeatherRepository repository, String locationKey, boolean details) {
        this.repository = repository;
        this.locationKey = locationKey;
        this.details = details;
    }

    @Override
    public void accept(CurrentConditionBean condition) {
        condition.locationKey = locationKey;
        condition.language = repository.currentLanguage();
        condition.details = details;
        repository.getDao().insertCurrentConditions(condition);
    }
}
