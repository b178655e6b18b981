package com.evbebex.weather.ui.hourlyforecast

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.weather.WeatherRepository
import com.evbebex.weather.model.Resource
import com.evbebex.weatherapi.forecast.HourlyForecastBean

// The hourly forecast screen: the loaded hours (location) and the last load result (forecastLiveData)
class HourlyForecastViewModel(
    application: Application,
    @JvmField val repository: WeatherRepository
) : AndroidViewModel(application) {
    @JvmField
    val location = MutableLiveData<List<HourlyForecastBean>>()
    @JvmField
    val forecastLiveData = MutableLiveData<Resource<List<HourlyForecastBean>>>()
}
