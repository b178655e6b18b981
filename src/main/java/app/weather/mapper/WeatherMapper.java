/*
 * Converts values in RxJava chains for weather data, using one apply method that switches on a
 * selector set at construction. Each of the eighteen public static instances carries one selector.
 * Selectors 0 to 10 compute a result, store it in a shared local and reach the single return at
 * the end, while 11 and above return straight from their case. The conversions take the first
 * LocationBean of a list, build a CityBean per LocationBean, wrap lists and beans with
 * Resource.Companion.success, map CityBean lists to CitySuggestion lists, and cast the result of
 * androidx.activity.result.a_2.i on a Resource back to a bean or list.
 */
package app.weather.mapper;

import com.bumptech.glide.manager.b_2;
import com.evbebex.weather.model.CitySuggestion;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.model.VRadarBean;
import com.evbebex.weatherapi.alerts.AlertBean;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.MinuteForecastBean;
import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.LocationBean;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Function;

public final class WeatherMapper implements Function {
	public static final Function<List<LocationBean>, LocationBean> firstLocation = new WeatherMapper(0);
	public static final WeatherMapper cityBeans = new WeatherMapper(1);
	public static final WeatherMapper listResource = new WeatherMapper(2);
	public static final Function<DailyForecastsBean, Resource<DailyForecastsBean>> dailyResource = new WeatherMapper(3);
	public static final Function<List<AlertBean>, Resource<List<AlertBean>>> alertsResource = new WeatherMapper(4);
	public static final WeatherMapper currentResource = new WeatherMapper(5);
	public static final WeatherMapper modelListResource = new WeatherMapper(6);
	public static final WeatherMapper minuteResource = new WeatherMapper(7);
	public static final WeatherMapper dailyFromBriefResource = new WeatherMapper(8);
	public static final WeatherMapper citySuggestions = new WeatherMapper(9);
	public static final WeatherMapper radarResource = new WeatherMapper(10);
	public static final WeatherMapper currentFromRemoteResource = new WeatherMapper(11);
	public static final WeatherMapper listFromRemoteResource = new WeatherMapper(12);
	public static final WeatherMapper dailyFromRemoteResource = new WeatherMapper(13);
	public static final WeatherMapper listFromRemoteUpdate = new WeatherMapper(14);
	public static final WeatherMapper listFromRemoteUpdateAlt = new WeatherMapper(15);
	public static final WeatherMapper currentFromWidgetUpdate = new WeatherMapper(16);
	public static final WeatherMapper dailyFromWidgetUpdate = new WeatherMapper(17);
	/**
	 * Selects the branch in apply. Values 0 to 16 have their own case, and any other value,
	 * including 17, runs the default branch.
	 */
	public final int selector;

	@Override
	public Object apply(Object obj) {
		Object model;
		ArrayList citySuggestions;
		switch (selector) {
			// firstOrNull yields null for an empty list, and an RxJava 2 map that returns null
			// fails the stream with a NullPointerException, so callers should not feed empty lists
			// here.
			case 0:
				List locations = (List) obj;
				b_2.n(locations, "it");
				model = (LocationBean) CollectionsKt.firstOrNull(locations);
				break;
			case 1:
				List<LocationBean> locationModels = (List) obj;
				b_2.n(locationModels, "locationModels");
				// The size is read once and used both for capacity and as the loop bound, so the
				// output always has exactly one CityBean per location. For example, two locations
				// give two CityBeans in the same order.
				int size = locationModels.size();
				ArrayList cityBeans = new ArrayList(size);
				// An indexed loop calls get for every position, which is quick for an ArrayList
				// but slow for a LinkedList input.
				for (int index = 0; index < size; index++) {
					cityBeans.add(new CityBean(locationModels.get(index)));
				}
				model = cityBeans;
				break;
			case 2:
				List list = (List) obj;
				b_2.n(list, "it");
				model = Resource.Companion.success(list);
				break;
			case 3:
				DailyForecastsBean dailyForecasts = (DailyForecastsBean) obj;
				b_2.n(dailyForecasts, "it");
				model = Resource.Companion.success(dailyForecasts);
				break;
			case 4:
				List alertModels = (List) obj;
				b_2.n(alertModels, "alertModels");
				model = Resource.Companion.success(alertModels);
				break;
			case 5:
				CurrentConditionBean currentCondition = (CurrentConditionBean) obj;
				b_2.n(currentCondition, "model");
				model = Resource.Companion.success(currentCondition);
				break;
			case 6:
				List modelList = (List) obj;
				b_2.n(modelList, "model");
				model = Resource.Companion.success(modelList);
				break;
			case 7:
				MinuteForecastBean minuteForecast = (MinuteForecastBean) obj;
				b_2.n(minuteForecast, "it");
				model = Resource.Companion.success(minuteForecast);
				break;
			// This is the only Resource-unwrapping case that sets model and breaks instead of
			// returning. The cast throws ClassCastException if the value is not a
			// DailyForecastsBean.
			case 8: {
				Resource resource = (Resource) obj;
				model = (DailyForecastsBean) androidx.activity.result.a_2.i(resource, "it");
				break;
			}
			case 9:
				List<CityBean> models = (List) obj;
				b_2.n(models, "it");
				// Because a List is a Collection, the capacity is the input size and the default
				// of 10 never applies. Each CityBean becomes one CitySuggestion, in input order.
				citySuggestions = new ArrayList(CollectionsKt.collectionSizeOrDefault(models, 10));
				Iterator iterator = models.iterator();
				while (iterator.hasNext()) {
					citySuggestions.add(new CitySuggestion((CityBean) iterator.next()));
				}
				model = citySuggestions;
				break;
			case 10:
				VRadarBean radar = (VRadarBean) obj;
				b_2.n(radar, "it");
				model = Resource.Companion.success(radar);
				break;
			// From here on each case returns straight away, so model stays unset on these paths. A
			// wrong payload type fails with ClassCastException at the cast.
			case 11:
				return (CurrentConditionBean) androidx.activity.result.a_2.i((Resource) obj, "it");
			case 12:
				return (List) androidx.activity.result.a_2.i((Resource) obj, "it");
			case 13:
				return (DailyForecastsBean) androidx.activity.result.a_2.i((Resource) obj, "it");
			case 14: {
				Resource resource = (Resource) obj;
				return (List) androidx.activity.result.a_2.i(resource, "it");
			}
			case 15: {
				Resource resource = (Resource) obj;
				return (List) androidx.activity.result.a_2.i(resource, "it");
			}
			case 16: {
				Resource resource = (Resource) obj;
				return (CurrentConditionBean) androidx.activity.result.a_2.i(resource, "it");
			}
			// Covers selector 17, dailyFromWidgetUpdate, and any value above 16, so a wrong
			// selector is not reported but is cast to DailyForecastsBean.
			default: {
				Resource resource = (Resource) obj;
				return (DailyForecastsBean) androidx.activity.result.a_2.i(resource, "it");
			}
		}
		// Only cases 0 to 10 reach this return, since all later cases return from inside the
		// switch.
		return model;
	}

	public WeatherMapper(int selector) {
		this.selector = selector;
	}
}
