package app.weather

import com.evbebex.weather.model.Resource
import com.evbebex.weatherapi.forecast.DailyForecastsBean
import com.evbebex.weatherapi.forecast.HourlyForecastBean
import io.reactivex.functions.Function

/*
 * Typed mappers of WeatherRepository: a stored daily forecast as a success, a fetched hourly list as a
 * success.
 */
object RepositoryMappers {
    @JvmField
    val dailyFromResource = Function<DailyForecastsBean, Resource<DailyForecastsBean>> { Resource.success(it) }

    @JvmField
    val hourlySuccess = Function<List<HourlyForecastBean>, Resource<List<HourlyForecastBean>>> { Resource.success(it) }
}
