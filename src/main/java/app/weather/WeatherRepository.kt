/*
 * Fetches current conditions, forecasts, alerts, air quality and locations through the weather API
 * service and AqiApi, and reads cached copies through the DAO. The current-condition, daily,
 * hourly and location fetches first try the device language and retry once, then repeat the
 * request in English. Each of these fetches hands its result to a consumer built with this
 * repository. currentCondition, dailyForecast and hourlyForecast choose between database-only,
 * network-only and database-first modes and wrap items in Resource, while locationByKey prefers a
 * cached location over the network.
 */
package app.weather

import aqi.AqiApi
import aqicallback.AqiCallback
import aqiresult.AqiResultConsumer
import callbacks.ErrorCallbacks
import callbacks.MinuteForecastConsumer
import com.evbebex.weather.model.AqiModel
import com.evbebex.weather.model.Resource
import com.evbebex.weatherapi.WeatherApiService
import com.evbebex.weatherapi.alerts.AlertBean
import com.evbebex.weatherapi.current.CurrentConditionBean
import com.evbebex.weatherapi.forecast.DailyForecastsBean
import com.evbebex.weatherapi.forecast.HourlyForecastBean
import com.evbebex.weatherapi.forecast.MinuteForecastBean
import com.evbebex.weatherapi.locations.CityBean
import com.evbebex.weatherapi.locations.LocationBean
import utils.ContextUtils
import geolocation.GeoLocationConsumer
import app.weather.mapper.ForecastMapper
import app.weather.mapper.ResponseMapper
import app.weather.mapper.WeatherDao
import app.weather.mapper.WeatherMapper
import ratelimit.RateLimiter
import io.reactivex.Observable
import utils.ViewUtils
import java.util.ArrayList
import java.util.Locale

class WeatherRepository(
    @JvmField val apiService: WeatherApiService,
    val aqiApi: AqiApi,
    val dao: WeatherDao
) {
    val currentConditionRequestTimeout: RateLimiter = RateLimiter(10)
    val dailyForecastRequestTimeout: RateLimiter = RateLimiter(10)
    val hourlyForecastRequestTimeout: RateLimiter = RateLimiter(10)
    val locationByIpTimeout: RateLimiter = RateLimiter(30)
    val alertRequestTimeout: RateLimiter = RateLimiter(2)
    @JvmField val aqiCache: RateLimiter = RateLimiter(25)

    // Chinese locales also carry the country, e.g. "zh-TW"
    fun currentLanguage(): String {
        // Any other locale yields only its language code, e.g. en_US gives "en".
        return if (Locale.getDefault().language.startsWith("zh")) {
            Locale.getDefault().language + "-" + Locale.getDefault().country
        } else Locale.getDefault().language
    }
    fun fetchAqi(
        lat: Float,
        lng: Float,
        locationKey: String,
        weatherCallback: AqiCallback
    ): Observable<Resource<AqiModel>> {
        // retry(1) sits before the map, so a failed request is subscribed at most twice but a
        // mapping failure is not retried. Each mapped item goes to AqiResultConsumer with the
        // location key and callback. Any remaining error becomes one Resource.error() item, so
        // subscribers never get onError.
        return aqiApi
            .requestAqiBy(lat,lng, ViewUtils.aqiToken)
            .retry(1).map(ResponseMapper.aqiMapper)
            .doOnNext(AqiResultConsumer(this, locationKey, weatherCallback))
            .onErrorReturnItem(Resource.error())
    }
    fun fetchCurrentCondition(
        locationKey: String,
        shouldHandleError: Boolean
    ): Observable<CurrentConditionBean> {
        // Because retry follows the map, both a failing request and a failing firstCondition lead
        // to a second attempt. Only after both attempts fail is the English request used, with a
        // different mapper and no retry. CurrentConditionSaver sees the item from whichever path
        // succeeded, and an English failure reaches the subscriber.
        return apiService
            .requestCurrentCondition(locationKey, currentLanguage(), shouldHandleError)
            .map(ResponseMapper.firstCondition)
            .retry(1)
            .onErrorResumeNext(
                apiService
                    .requestCurrentCondition(locationKey, "en", shouldHandleError)
                    .map(ForecastMapper.currentFromList)
            )
            .doOnNext(CurrentConditionSaver(this, locationKey, shouldHandleError))
    }
    fun fetchDailyForecast(
        days: Int,
        locationKey: String,
        shouldHandleError: Boolean
    ): Observable<DailyForecastsBean> {
        // trimForecast and DailyForecastFetcher come after the English fallback, so they handle
        // the result in either language; an error from the English request is passed on unchanged.
        return apiService
            .requestDailyForecast(days, locationKey, currentLanguage(), shouldHandleError, true)
            .retry(1)
            .onErrorResumeNext(
                apiService.requestDailyForecast(
                    days,
                    locationKey,
                    "en",
                    shouldHandleError,
                    true
                )
            )
            .map(ResponseMapper.trimForecast)
            .doOnNext(DailyForecastFetcher(this, locationKey, days, shouldHandleError))
    }
    fun fetchHourlyForecast(
        hours: Int,
        locationKey: String,
        shouldHandleError: Boolean
    ): Observable<List<HourlyForecastBean>> {
        // Same localized-then-English order as the daily fetch, but the list is passed on unmapped
        // to HourlyForecastListFetcher.
        return apiService
            .requestHourlyForecast(hours, locationKey, currentLanguage(), shouldHandleError, true)
            .retry(1)
            .onErrorResumeNext(
                apiService
                    .requestHourlyForecast(hours, locationKey, "en", shouldHandleError, true)
            )
            .doOnNext(HourlyForecastListFetcher(this, locationKey, hours, shouldHandleError))
    }
    fun fetchLocationByGeoPosition(
        latitude: Float,
        longitude: Float,
        shouldHandleError: Boolean
    ): Observable<LocationBean> {
        // Latitude and longitude are joined by a comma, e.g. 40.5f and -3.7f give "40.5,-3.7".
        val geoPosition = "$latitude,$longitude"
        return apiService
            .requestGeoPositionSearch(geoPosition, currentLanguage(), false, shouldHandleError)
            .retry(1)
            .onErrorResumeNext(
                apiService
                    .requestGeoPositionSearch(geoPosition, "en", false, shouldHandleError)
            )
            .doOnNext(GeoLocationConsumer(this, 9))
    }

    fun fetchMinuteForecast(locationKey: String, userKey: String): Observable<MinuteForecastBean> {

        // A single request with no retry or language fallback, so its error reaches the
        // subscriber; userKey is used only by the consumer.
        return apiService.requestMinuteCastByLatLon("1minute", locationKey, true)
            .doOnNext(MinuteForecastConsumer(this, userKey, 3))
    }

    fun fetchAlerts(key: String): Observable<Resource<List<AlertBean>>> {
        return try {
            // An API error becomes completion and an empty list is filtered out, so both end with
            // defaultIfEmpty's Resource.error(null, null); only a non-empty list is mapped by
            // alertsResource. The catch covers exceptions thrown while the chain is built and
            // returns a stream that completes with no item.
            apiService.requestAlert(key, currentLanguage(), true)
                .onErrorResumeNext(Observable.empty())
                .filter(ContextUtils.nonEmpty)
                .map(WeatherMapper.alertsResource)
                .defaultIfEmpty(Resource.error<List<AlertBean>>(null, null))
        } catch (e: Exception) {
            Observable.empty()
        }
    }
    // isLocal reads only the database; useDatabase falls back to the network when the database is empty
    fun currentCondition(
        key: String,
        shouldHandleError: Boolean = true,
        useDatabase: Boolean = false,
        isLocal: Boolean = false
    ): Observable<Resource<CurrentConditionBean>> {
        // isLocal is tested first, so it wins even when useDatabase is also true.
        return when {
            isLocal -> dao.observeCurrentConditions(
                key,
                currentLanguage(),
                shouldHandleError
            )
                .map(ResponseMapper.loadingWrapper)
                .onErrorReturnItem(Resource.error())

            !useDatabase -> {
                // Network only; errors are logged first and then turned into Resource.error().
                this.fetchCurrentCondition(key, shouldHandleError)
                    .map(ForecastMapper.currentSuccess)
                    .doOnError(ErrorCallbacks.logError)
                    .onErrorReturnItem(Resource.error())
            }

            else -> {
                // The network is queried only when the DAO stream completes without emitting.
                // Unlike the two branches above, no onErrorReturnItem is attached, so errors from
                // either source reach the subscriber.
                dao.observeCurrentConditions(
                    key,
                    currentLanguage(),
                    shouldHandleError
                )
                    .flatMap(
                        CurrentConditionFetcher(
                            this,
                            key,
                            shouldHandleError
                        )
                    )
                    .switchIfEmpty(
                        this.fetchCurrentCondition(key, shouldHandleError)
                            .map(ResponseMapper.successWrapper)
                    )
            }
        }
    }
    fun dailyForecast(
        key: String,
        days: Int = 10,
        shouldHandleError: Boolean = true,
        useDatabase: Boolean = false,
        isLocal: Boolean = false
    ): Observable<Resource<DailyForecastsBean>> {
        // Same order of modes as currentCondition, with 10 days by default.
        return when {
            isLocal -> dao.observeDailyForecasts(
                key,
                shouldHandleError,
                days,
                currentLanguage()
            )
                .map(RepositoryMappers.dailyFromResource)
                .onErrorReturnItem(Resource.error())

            else -> {
                // Only the isLocal branch turns errors into Resource.error(); here errors from the
                // network or the DAO reach the subscriber.
                if (!useDatabase) {
                    this.fetchDailyForecast(days, key, shouldHandleError)
                        .map(WeatherMapper.dailyResource)
                } else {
                    dao.observeDailyForecasts(
                        key,
                        shouldHandleError,
                        days,
                        currentLanguage()
                    )
                        .flatMap(
                            DailyForecastFetcher(
                                this,
                                days,
                                key,
                                shouldHandleError
                            )
                        )
                        .switchIfEmpty(
                            this.fetchDailyForecast(days, key, shouldHandleError)
                                .map(ForecastMapper.dailySuccess)
                        )
                }
            }
        }
    }
    fun hourlyForecast(
        key: String,
        hours: Int = 24,
        shouldHandleError: Boolean = true,
        useDatabase: Boolean = false,
        isLocal: Boolean = false
    ): Observable<Resource<List<HourlyForecastBean>>> {
        return when {
            isLocal -> dao.observeHourlyForecasts(
                key,
                hours,
                currentLanguage(),
                shouldHandleError
            ).map(ForecastMapper.listLoading)
                .onErrorReturnItem(Resource.error())

            else -> {
                if (!useDatabase) {
                    this.fetchHourlyForecast(hours, key, shouldHandleError)
                        .map(RepositoryMappers.hourlySuccess)
                } else {
                    // Same database-first shape as dailyForecast, with 24 hours by default; the
                    // network is asked only when the DAO completes without emitting.
                    dao.observeHourlyForecasts(
                        key,
                        hours,
                        currentLanguage(),
                        shouldHandleError
                    )
                        .flatMap(
                            HourlyForecastFetcher(
                                this,
                                hours,
                                key,
                                shouldHandleError
                            )
                        )
                        .switchIfEmpty(
                            this.fetchHourlyForecast(hours, key, shouldHandleError)
                                .map(ResponseMapper.successListWrapper)
                        )
                }
            }
        }
    }

    // Cached location first, then the network in the current language, then in English
    fun locationByKey(key: String): Observable<LocationBean> {
        val current = dao.queryLocations(key, currentLanguage())

        // first(ArrayList()) gives an empty list when the DAO completes without emitting. An empty
        // list is then filtered out, and firstOrError fails with NoSuchElementException, which
        // sends control to the network. GeoLocationConsumer runs only on network results, never on
        // cached ones.
        return current.first(ArrayList())
            .toObservable()
            .filter(ContextUtils.nonEmpty)
            .map(WeatherMapper.firstLocation)
            .firstOrError()
            .toObservable()
            .onErrorResumeNext(
                apiService
                    .requestLocationByLocationKey(key, currentLanguage(), false)
                    .retry(1)
                    .onErrorResumeNext(
                        apiService.requestLocationByLocationKey(
                            key,
                            "en",
                            false
                        )
                    )
                    .doOnNext(GeoLocationConsumer(this, 4))
            )
    }

    // The city a location key names, as a one-item list; none when the key names no city
    fun requestCityByKey(key: String): Observable<List<CityBean>> {
        // Any failure of locationByKey, including both network attempts failing, ends as an empty
        // stream rather than an error.
        return locationByKey(key).map { listOf(CityBean(it)) }.onErrorResumeNext(Observable.empty())
    }
}
