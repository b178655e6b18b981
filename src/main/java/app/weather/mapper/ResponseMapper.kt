/*
 * Converts values passing through reactive streams, using one class whose apply picks a conversion
 * by the integer code given to the constructor. The companion keeps one shared instance per code,
 * and typed casts some of them so they can be passed where a precisely typed Function is expected.
 * Codes 0 and 6 take the first current condition. Code 1 builds a Location, 2 wraps locations as
 * cities, 3 to 5 and 8 wrap values in a Resource, and 7 trims a stale day off a forecast. Code 9
 * and above pull data back out of a Resource.
 */
package app.weather.mapper

import android.location.Location
import com.evbebex.weather.model.AqiModel
import com.evbebex.weather.model.AqiResponse
import com.evbebex.weather.model.Resource
import com.evbebex.weatherapi.alerts.AlertBean
import com.evbebex.weatherapi.current.CurrentConditionBean
import com.evbebex.weatherapi.forecast.DailyForecastsBean
import com.evbebex.weatherapi.locations.CityBean
import com.evbebex.weatherapi.locations.LocationBean
import app.location2.IpLocator
import com.evbebex.weatherapi.forecast.HourlyForecastBean
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * operation selects the branch in apply; any code not matched from 0 to 14 falls to the last
 * branch, so 15 and unknown codes both unwrap Resource data.
 */
class ResponseMapper(
        val operation: Int): Function<Any, Any?> {

    companion object {
        @JvmField
        val firstCondition: Function<List<CurrentConditionBean>, CurrentConditionBean> = typed(0)
        val ipLocationMapper = ResponseMapper(1)
        val cityListMapper = ResponseMapper(2)
        val successWrapper: Function<CurrentConditionBean, Resource<CurrentConditionBean>> = typed(3)
        val loadingWrapper: Function<CurrentConditionBean, Resource<CurrentConditionBean>> = typed(4)
        val successListWrapper: Function<List<HourlyForecastBean>, Resource<List<HourlyForecastBean>>> = typed(5)
        val firstListItem = ResponseMapper(6)
        val trimForecast: Function<DailyForecastsBean, DailyForecastsBean> = typed(7)
        val aqiMapper: Function<AqiResponse, Resource<AqiModel>> = typed(8)
        val conditionUnwrapper = ResponseMapper(9)
        val listUnwrapper = ResponseMapper(10)
        val currentUnwrapper = ResponseMapper(11)
        val alertUnwrapper = ResponseMapper(12)
        val remoteConditionUnwrapper = ResponseMapper(13)
        val remoteForecastUnwrapper = ResponseMapper(14)
        val widgetListUnwrapper = ResponseMapper(15)

        // The same mapper seen with the types of the stream it maps
        @Suppress("UNCHECKED_CAST")
        private fun <T, R> typed(operation: Int) = ResponseMapper(operation) as Function<T, R>
    }

    override fun apply(t: Any): Any? {
        return when (operation) {
            // An empty list throws IndexOutOfBoundsException here, while code 6 throws
            // NoSuchElementException for the same input.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                t as List<CurrentConditionBean>
                t[0]
            }
            1 -> {
                // The Location carries the provider name "IP_LOCATION" and only latitude and
                // longitude; its other fields keep their defaults.
                t as IpLocator.IpLocatorRequest
                Location("IP_LOCATION").apply {
                    latitude = t.lat
                    longitude = t.lon
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                t as List<LocationBean>
                t.map { CityBean(it) }
            }
            3 -> {
                t as CurrentConditionBean
                Resource.success(t)
            }
            4 -> {
                t as CurrentConditionBean
                Resource.loading(t)
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                t as List<Any>
                Resource.success(t)
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                t as List<CurrentConditionBean>
                t.first()
            }
            // Drops the first daily entry once a full day has passed since its dateTimeForZore. An
            // entry stamped 30 hours ago is still in the past after adding 24 hours, so it is
            // removed, while one stamped 10 hours ago stays. Only the first entry is checked, and
            // the same bean is changed in place and returned.
            7 -> {
                t as DailyForecastsBean
                val dailyForecasts = t.dailyForecasts.toMutableList()
                val dayForecast = dailyForecasts.firstOrNull()
                if (dayForecast != null) {
                    val today = dayForecast.dateTimeForZore;
                    if (today + TimeUnit.DAYS.toMillis(1) < System.currentTimeMillis()) {
                        dailyForecasts.removeAt(0)
                        t.dailyForecasts = dailyForecasts
                    }
                }
                t
            }
            8 -> {
                t as AqiResponse
                // A successful response must carry non-null data or the !! throws; a failed one
                // becomes an error Resource with no payload.
                if (t.isSuccess) {
                    Resource.success(t.data!!)
                } else {
                    Resource.error<AqiModel?>()
                }
            }
            9 -> {
                t as Resource<CurrentConditionBean>
                t.data
            }
            10 -> {
                t as Resource<List<*>>
                t.data
            }
            11 -> {
                t as Resource<CurrentConditionBean>
                t.data
            }
            12 -> {
                // Null data throws here, and an empty list throws NoSuchElementException.
                t as Resource<List<AlertBean>>
                t.data!!.first()
            }
            13 -> {
                t as Resource<CurrentConditionBean>
                t.data
            }
            14 -> {
                t as Resource<DailyForecastsBean>
                t.data
            }
            else -> {
                t as Resource<List<*>>
                t.data
            }
        }
    }
}
