package com.evbebex.weather.ui.home

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.weather.RemoteUpdateRepository
import app.weather.WeatherRepository
import com.evbebex.weather.model.AqiModel
import com.evbebex.weather.model.Resource
import com.evbebex.weatherapi.alerts.AlertBean
import com.evbebex.weatherapi.current.CurrentConditionBean
import com.evbebex.weatherapi.forecast.DailyForecastsBean
import com.evbebex.weatherapi.forecast.HourlyForecastBean
import com.evbebex.weatherapi.forecast.MinuteForecastBean
import com.evbebex.weatherapi.locations.LocationBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import settings.AppSettings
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

    fun setLocationKey(key: String?) {
        locationKey = key
    }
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
    // the air quality shown by the page's AQI card, loaded on bind and refreshed every 25 minutes
    // the minute forecast under the current conditions card
    @JvmField
    val minuteLive = MutableLiveData<Resource<MinuteForecastBean>>()
    @JvmField
    val aqiLive = MutableLiveData<AqiModel>()
    // the 25-minute refreshes of the AQI card
    @JvmField
    val aqiResource = MutableLiveData<Resource<AqiModel>>()
    @JvmField
    val refreshLive = MutableLiveData<Boolean>()
    // day/night of the coming hour, for the page background
    @JvmField
    val dayTimeLive = MutableLiveData<Boolean>()
    // the location key this page shows, compared with the selected city of the app
    @JvmField
    var selectedLocation: String? = null

    // the same values under the names the page and its callbacks use
    @JvmField
    val locationLive = currentConditions
    @JvmField
    val forecastLive = currentConditions
    @JvmField
    val errorLive = locationData
    @JvmField
    val resourceLiveData = hourlyLive
    @JvmField
    val refreshComplete = refreshLive
    @JvmField
    val refreshWeatherDataState = refreshLive

    fun currentLocation(): LocationBean? = locationData.value

    fun getLocation(): LocationBean? = currentLocation()

    fun getCurrentLocation(): LocationBean? = currentLocation()

    fun selectLocation(key: String?) {
        selectedLocation = key
    }

    // the clock format of the page (0 = 12 hours)
    @Suppress("UNCHECKED_CAST")
    fun locationErrorLive(): LiveData<Int> = AppSettings.getTimeFormatLive() as LiveData<Int>

    val hasAlert: Boolean
        get() = alertLive.value?.data?.isNotEmpty() == true

    // The city of a key, kept as the page's location
    fun fetchWeather(key: String?): Observable<LocationBean> {
        if (key == null) return Observable.empty()
        return weatherRepository.locationByKey(key).doOnNext {
            locationKey = it.key
            locationData.postValue(it)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
