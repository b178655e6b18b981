package com.evbebex.weather.ui.home

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.weather.RemoteUpdateRepository
import app.weather.WeatherRepository
import com.evbebex.weather.model.Resource
import com.evbebex.weatherapi.alerts.AlertBean
import com.evbebex.weatherapi.current.CurrentConditionBean
import com.evbebex.weatherapi.forecast.DailyForecastsBean
import com.evbebex.weatherapi.forecast.HourlyForecastBean
import com.evbebex.weatherapi.locations.LocationBean
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

// One city page of the home pager: its location and the weather loaded for it
class WeatherPagerViewModel(
    application: Application,
    @JvmField val weatherRepository: WeatherRepository,
    @JvmField val repository: RemoteUpdateRepository
) : AndroidViewModel(application) {
    @JvmField
    var fragment: Fragment? = null
    @JvmField
    var locationKey: String? = null
    @JvmField
    val disposables = CompositeDisposable()
    @JvmField
    var aqiDisposable: Disposable? = null

    // The page's view lifecycle, which the weather holders observe with
    val lifecycleOwner: LifecycleOwner?
        get() = fragment?.viewLifecycleOwner

    @JvmField
    val locationData = MutableLiveData<LocationBean>()
    @JvmField
    val currentConditions = MutableLiveData<Resource<CurrentConditionBean>>()
    @JvmField
    val hourlyLive = MutableLiveData<Resource<List<HourlyForecastBean>>>()
    @JvmField
    val dailyLive = MutableLiveData<Resource<DailyForecastsBean>>()
    @JvmField
    val alertLive = MutableLiveData<Resource<List<AlertBean>>>()
    @JvmField
    val forecastLive = MutableLiveData<Resource<CurrentConditionBean>>()
    @JvmField
    val errorLive = MutableLiveData<LocationBean>()
    @JvmField
    val refreshLive = MutableLiveData<Boolean>()

    fun currentLocation(): LocationBean? = locationData.value

    val hasAlert: Boolean
        get() = alertLive.value?.data?.isNotEmpty() == true

    // The city of a key, kept as the page's location
    fun fetchWeather(key: String?): Observable<LocationBean> {
        if (key == null) return Observable.empty()
        return weatherRepository.locationByKey(key).doOnNext {
            locationKey = it.key
            locationData.postValue(it)
        }
    }

    fun refresh() {
        refreshLive.value = true
    }

    override fun onCleared() {
        disposables.clear()
        aqiDisposable?.dispose()
        fragment = null
    }
}
