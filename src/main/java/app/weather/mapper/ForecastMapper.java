/*
 * Turns values flowing through RxJava chains from one weather type into another, with a single
 * apply method that switches on a selector fixed at construction. Each of the fifteen public
 * static instances is one ready-made mapper with its own selector. The cases pick the first
 * element of a list, wrap a bean or list in a Resource, turn a list of CityBean into
 * CitySuggestion objects, or cast the result of androidx.activity.result.a_2.i on a Resource back
 * to a bean or list. WeatherDao.observeDailyForecasts uses firstForecastModel after its filter
 * step.
 */
package app.weather.mapper;

import com.bumptech.glide.manager.b_2;
import com.evbebex.weather.model.CitySuggestion;
import com.evbebex.weather.model.RainViewBean;
import com.evbebex.weather.model.Resource;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.forecast.MinuteForecastBean;
import com.evbebex.weatherapi.locations.CityBean;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Function;

public final class ForecastMapper implements Function {
	public static final ForecastMapper firstForecastModel = new ForecastMapper(0);
	public static final Function<CurrentConditionBean, Resource<CurrentConditionBean>> currentSuccess = new ForecastMapper(1);
	public static final Function<List<HourlyForecastBean>, Resource<List<HourlyForecastBean>>> listLoading = new ForecastMapper(2);
	public static final Function<DailyForecastsBean, Resource<DailyForecastsBean>> dailySuccess = new ForecastMapper(3);
	public static final Function<List<CurrentConditionBean>, CurrentConditionBean> currentFromList = new ForecastMapper(4);
	public static final ForecastMapper currentFromBrief = new ForecastMapper(6);
	public static final ForecastMapper listFromBrief = new ForecastMapper(7);
	public static final ForecastMapper citySuggestionList = new ForecastMapper(8);
	public static final ForecastMapper radarResource = new ForecastMapper(9);
	public static final ForecastMapper dailyFromResource = new ForecastMapper(10);
	public static final ForecastMapper dailyFromRemote = new ForecastMapper(11);
	public static final ForecastMapper currentFromRemote = new ForecastMapper(12);
	public static final ForecastMapper dailyFromRemoteAlt = new ForecastMapper(13);
	public static final ForecastMapper currentFromRemoteAlt = new ForecastMapper(14);
	public static final ForecastMapper listFromWidget = new ForecastMapper(15);
	/**
	 * Picks the branch in apply. Values 0 to 14 have their own case, and every other value falls
	 * to the default branch, which returns a List.
	 */
	public final int selector;

	@Override
	public Object apply(Object obj) {
		ArrayList suggestions;
		switch (selector) {
			// get(0) throws IndexOutOfBoundsException on an empty list, unlike case 4, so callers
			// must drop empty lists before this mapper runs.
			case 0:
				List<DailyForecastsBean> models = (List) obj;
				b_2.n(models, "models");
				return models.get(0);
			case 1:
				CurrentConditionBean currentCondition = (CurrentConditionBean) obj;
				b_2.n(currentCondition, "it");
				return Resource.Companion.success(currentCondition);
			// This is the one wrapping case that uses loading instead of success, so the list
			// reaches subscribers as a loading Resource.
			case 2:
				List alertModels = (List) obj;
				b_2.n(alertModels, "it");
				return Resource.Companion.loading(alertModels);
			case 3:
				DailyForecastsBean dailyForecastModel = (DailyForecastsBean) obj;
				b_2.n(dailyForecastModel, "it");
				return Resource.Companion.success(dailyForecastModel);
			// firstOrNull gives null for an empty list, and an RxJava 2 map whose function returns
			// null fails the stream with a NullPointerException, so empty input needs filtering
			// upstream here as well.
			case 4:
				List<CurrentConditionBean> currentConditions = (List) obj;
				b_2.n(currentConditions, "it");
				return CollectionsKt.firstOrNull(currentConditions);
			case 5:
				MinuteForecastBean minuteForecastBean = (MinuteForecastBean) obj;
				b_2.n(minuteForecastBean, "it");
				return Resource.Companion.success(minuteForecastBean);
			// The cast throws ClassCastException if the Resource holds something other than a
			// CurrentConditionBean. Cases 7 and 10 to 14 follow the same pattern with their own
			// target types.
			case 6: {
				Resource resource = (Resource) obj;
				return (CurrentConditionBean) androidx.activity.result.a_2.i(resource, "it");
			}
			case 7: {
				Resource resource = (Resource) obj;
				return (List) androidx.activity.result.a_2.i(resource, "it");
			}
			case 8:
				List<CityBean> cityModels = (List) obj;
				b_2.n(cityModels, "it");
				// A List is a Collection, so the capacity is the input size and the 10 is never
				// used here. For example, three cities give one capacity-3 list of three
				// suggestions in the same order.
				suggestions = new ArrayList(CollectionsKt.collectionSizeOrDefault(cityModels, 10));
				Iterator iterator = cityModels.iterator();
				while (iterator.hasNext()) {
					suggestions.add(new CitySuggestion((CityBean) iterator.next()));
				}
				return suggestions;
			case 9:
				RainViewBean rainViewModel = (RainViewBean) obj;
				b_2.n(rainViewModel, "it");
				return Resource.Companion.success(rainViewModel);
			case 10:
				return (DailyForecastsBean) androidx.activity.result.a_2.i((Resource) obj, "it");
			case 11: {
				Resource resource = (Resource) obj;
				return (DailyForecastsBean) androidx.activity.result.a_2.i(resource, "it");
			}
			case 12: {
				Resource resource = (Resource) obj;
				return (CurrentConditionBean) androidx.activity.result.a_2.i(resource, "it");
			}
			case 13: {
				Resource resource = (Resource) obj;
				return (DailyForecastsBean) androidx.activity.result.a_2.i(resource, "it");
			}
			case 14: {
				Resource resource = (Resource) obj;
				return (CurrentConditionBean) androidx.activity.result.a_2.i(resource, "it");
			}
			// Reached by selector 15 (listFromWidget) and by any value outside 0 to 14, so an
			// unexpected selector is cast as a Resource rather than rejected.
			default: {
				Resource resource = (Resource) obj;
				return (List) androidx.activity.result.a_2.i(resource, "it");
			}
		}
	}

	public ForecastMapper(int selector) {
		this.selector = selector;
	}
}
