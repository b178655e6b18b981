/*
 * Declares abstract query and insert methods for cities, locations, current conditions and daily
 * and hourly forecasts, and builds three one-shot Observables on the forecast and condition
 * queries. Each observe method checks its string arguments, runs the matching query, and keeps
 * only the first list the Flowable emits, or an empty list if it completes without emitting. It
 * then drops lists rejected by utils.ContextUtils.collectionNonEmptyPredicate. The current and
 * daily variants then map the list to a single bean. Every resulting Observable emits at most one
 * item and then completes.
 */
package app.weather.mapper;

import com.bumptech.glide.manager.b_2;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.LocationBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class WeatherDao {

	public abstract Flowable<List<CityBean>> queryCities();

	public abstract void insertCities(CityBean... cities);

	public abstract void insertCityList(List<CityBean> cities);

	public abstract void deleteCities(CityBean... cities);

	public abstract Flowable<List<LocationBean>> queryLocations(String key, String lang);

	public abstract void insertLocations(LocationBean... locations);

	/**
	 * Returns a Flowable of lists. The observe methods below read only its first emission.
	 */
	public abstract Flowable<List<CurrentConditionBean>> queryCurrentConditions(String key, String lang, boolean details);

	public abstract void insertCurrentConditions(CurrentConditionBean... conditions);

	public abstract Flowable<List<DailyForecastsBean>> queryDailyForecasts(String key, boolean details, int count, String lang);

	public abstract void insertDailyForecasts(DailyForecastsBean... forecasts);

	public abstract Flowable<List<HourlyForecastBean>> queryHourlyForecasts(String key, int count, String lang, boolean details);

	public abstract void insertHourlyForecasts(List<HourlyForecastBean> forecasts);

	public abstract void clearAll();

	public final Observable<CurrentConditionBean> observeCurrentConditions(String key, String lang, boolean details) {
		b_2.n(key, "key");
		b_2.n(lang, "lang");
		Flowable<List<CurrentConditionBean>> query = queryCurrentConditions(key, lang, details);
		// This is the default for first(). If the query completes with nothing, this empty list is
		// emitted instead and then goes to the filter, so no item reaches subscribers.
		ArrayList fallback = new ArrayList<>();
		// Fails with a NullPointerException right away if an implementation returns null, before
		// the chain is built.
		Objects.requireNonNull(query);
		// Because of first(), later emissions from the query, such as updated rows, are never
		// delivered through this Observable, and callers must subscribe again to see new data.
		Observable<CurrentConditionBean> invoke = query.first(fallback).toObservable().filter(utils.ContextUtils.collectionNonEmptyPredicate).map(ResponseMapper.firstCondition);
		b_2.m(invoke, "queryCurrentConditionsBy…p { models -> models[0] }");
		return invoke;
	}

	public final Observable<DailyForecastsBean> observeDailyForecasts(String key, boolean details, int count, String lang) {
		b_2.n(key, "key");
		b_2.n(lang, "lang");
		Flowable<List<DailyForecastsBean>> query = queryDailyForecasts(key, details, count, lang);
		ArrayList fallback = new ArrayList<>();
		Objects.requireNonNull(query);
		// firstForecastModel calls get(0), which throws on an empty list, so the filter has to
		// come before the map. Swapping the two steps would make an empty result fail instead of
		// completing quietly.
		Observable<DailyForecastsBean> invoke = query.first(fallback).toObservable().filter(utils.ContextUtils.collectionNonEmptyPredicate).map(ForecastMapper.firstForecastModel);
		b_2.m(invoke, "queryDailyForecastsByKey…p { models -> models[0] }");
		return invoke;
	}

	public final Observable<List<HourlyForecastBean>> observeHourlyForecasts(String key, int count, String lang, boolean details) {
		b_2.n(key, "key");
		b_2.n(lang, "lang");
		Flowable<List<HourlyForecastBean>> query = queryHourlyForecasts(key, count, lang, details);
		ArrayList fallback = new ArrayList<>();
		Objects.requireNonNull(query);
		// There is no map step here, so the whole filtered list is emitted rather than its first
		// entry. The count argument is only passed on to the query.
		Observable<List<HourlyForecastBean>> invoke = query.first(fallback).toObservable().filter(utils.ContextUtils.collectionNonEmptyPredicate);
		b_2.m(invoke, "queryHourlyForecastsByKe…lectionNonEmplyPredicate)");
		return invoke;
	}
}
