package com.evbebex.weather.model

import com.evbebex.weatherapi.current.CurrentConditionBean
import com.evbebex.weatherapi.forecast.DailyForecastsBean
import com.evbebex.weatherapi.forecast.HourlyForecastBean
import com.evbebex.weatherapi.locations.LocationBean

/*
 * The weather of one location as the screens and widgets show it: current conditions, hours, days.
 */
data class WeatherDataSet(
    val current: CurrentConditionBean?,
    val hourly: List<HourlyForecastBean>?,
    val daily: DailyForecastsBean?,
    val locationBean: LocationBean?
)
