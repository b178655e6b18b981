/*
 * Declares HTTP GET endpoints that Retrofit turns into calls. Each method returns an RxJava
 * Observable that emits the parsed response body, either as one bean or as a list of beans.
 * Relative paths resolve against the base URL of the Retrofit instance that builds the
 * implementation. @Path values fill the {…} segments, and @Query values become query parameters,
 * with booleans sent as true or false. The location endpoints return beans carrying a Key, while
 * the current, forecast and alert endpoints each take a key path segment.
 */
package com.evbebex.weatherapi;

import com.evbebex.weatherapi.alerts.AlertBean;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.forecast.MinuteForecastBean;
import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.LocationBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/*
 * Retrofit interface of the weather API: city search and lookup, current conditions, daily, hourly
 * and minute forecasts, and alerts.
 */
public interface WeatherApiService {

    /**
     * Sends the typed text as q, and the response is parsed as a list of CityBean rather than
     * LocationBean.
     */
    @GET("locations/autocomplete")
    Observable<List<CityBean>> requestAutocompleteCitys(@Query("q") String query, @Query("language") String language);

    /**
     * count goes into the path, so 50 requests locations/top/50.
     */
    @GET("locations/top/{count}")
    Observable<List<LocationBean>> requestTopCityList(@Path("count") int count, @Query("language") String language,
                                                      @Query("details") boolean details);

    /**
     * Returns a single location for the position sent in q, with toplevel and details sent as
     * flags next to the language.
     */
    @GET("locations/geoposition")
    Observable<LocationBean> requestGeoPositionSearch(@Query("q") String latLon, @Query("language") String language,
                                                      @Query("toplevel") boolean topLevel, @Query("details") boolean details);

    @GET("locations/{key}")
    Observable<LocationBean> requestLocationByLocationKey(@Path("key") String key, @Query("language") String language,
                                                          @Query("details") boolean details);

    /**
     * The body is parsed as a list even though only one key is requested.
     */
    @GET("current/{key}")
    Observable<List<CurrentConditionBean>> requestCurrentCondition(@Path("key") String key, @Query("language") String language,
                                                                   @Query("details") boolean details);

    /**
     * days comes before key in the path, so 5 and K give forecast/daily/5/K; metric is sent as a
     * query flag.
     */
    @GET("forecast/daily/{days}/{key}")
    Observable<DailyForecastsBean> requestDailyForecast(@Path("days") int days, @Path("key") String key,
                                                        @Query("language") String language, @Query("details") boolean details,
                                                        @Query("metric") boolean metric);

    /**
     * Same layout as the daily call: 12 and K give forecast/hourly/12/K.
     */
    @GET("forecast/hourly/{hours}/{key}")
    Observable<List<HourlyForecastBean>> requestHourlyForecast(@Path("hours") int hours, @Path("key") String key,
                                                               @Query("language") String language, @Query("details") boolean details,
                                                               @Query("metric") boolean metric);

    /**
     * Unlike the other calls, this one takes no location key or language: interval is a String
     * path segment and the position goes in q.
     */
    @GET("forecast/minute/{interval}")
    Observable<MinuteForecastBean> requestMinuteCastByLatLon(@Path("interval") String interval, @Query("q") String position,
                                                             @Query("details") boolean details);

    /**
     * Alerts for one key come back as a list.
     */
    @GET("alerts/{key}")
    Observable<List<AlertBean>> requestAlert(@Path("key") String key, @Query("language") String language,
                                             @Query("details") boolean details);
}
