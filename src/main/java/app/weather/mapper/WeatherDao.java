package app.weather.mapper;

import com.bumptech.glide.manager.b_2;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.LocationBean;

import operators.FallbackQuery;
import reactive.ApiCall;
import reactive.QueryStream;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class WeatherDao {

	public abstract QueryStream<List<CityBean>> queryCities();

	public abstract void insertCities(CityBean... cities);

	public abstract void insertCityList(List<CityBean> cities);

	public abstract void deleteCities(CityBean... cities);

	public abstract QueryStream<List<LocationBean>> queryLocations(String key, String lang);

	public abstract void insertLocations(LocationBean... locations);

	public abstract QueryStream<List<CurrentConditionBean>> queryCurrentConditions(String key, String lang, boolean details);

	public abstract void insertCurrentConditions(CurrentConditionBean... conditions);

	public abstract QueryStream<List<DailyForecastsBean>> queryDailyForecasts(String key, boolean details, int count, String lang);

	public abstract void insertDailyForecasts(DailyForecastsBean... forecasts);

	public abstract QueryStream<List<HourlyForecastBean>> queryHourlyForecasts(String key, int count, String lang, boolean details);

	public abstract void insertHourlyForecasts(List<HourlyForecastBean> forecasts);

	public abstract void clearAll();

	public final ApiCall<CurrentConditionBean> observeCurrentConditions(String key, String lang, boolean details) {
		b_2.n(key, "key");
		b_2.n(lang, "lang");
		QueryStream<List<CurrentConditionBean>> query = queryCurrentConditions(key, lang, details);
		ArrayList fallback = new ArrayList<>();
		Objects.requireNonNull(query);
		ApiCall<CurrentConditionBean> invoke = new FallbackQuery<>(query, fallback).toApiCall().filter(utils.ContextUtils.collectionNonEmptyPredicate).map(ResponseMapper.firstCondition);
		b_2.m(invoke, "queryCurrentConditionsBy…p { models -> models[0] }");
		return invoke;
	}

	public final ApiCall<DailyForecastsBean> observeDailyForecasts(String key, boolean details, int count, String lang) {
		b_2.n(key, "key");
		b_2.n(lang, "lang");
		QueryStream<List<DailyForecastsBean>> query = queryDailyForecasts(key, details, count, lang);
		ArrayList fallback = new ArrayList<>();
		Objects.requireNonNull(query);
		ApiCall<DailyForecastsBean> invoke = new FallbackQuery<>(query, fallback).toApiCall().filter(utils.ContextUtils.collectionNonEmptyPredicate).map(ForecastMapper.firstForecastModel);
		b_2.m(invoke, "queryDailyForecastsByKey…p { models -> models[0] }");
		return invoke;
	}

	public final ApiCall<List<HourlyForecastBean>> observeHourlyForecasts(String key, int count, String lang, boolean details) {
		b_2.n(key, "key");
		b_2.n(lang, "lang");
		QueryStream<List<HourlyForecastBean>> query = queryHourlyForecasts(key, count, lang, details);
		ArrayList fallback = new ArrayList<>();
		Objects.requireNonNull(query);
		ApiCall<List<HourlyForecastBean>> invoke = new FallbackQuery<>(query, fallback).toApiCall().filter(utils.ContextUtils.collectionNonEmptyPredicate);
		b_2.m(invoke, "queryHourlyForecastsByKe…lectionNonEmplyPredicate)");
		return invoke;
	}
}
