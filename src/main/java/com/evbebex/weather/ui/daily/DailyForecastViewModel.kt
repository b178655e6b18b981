/*
 * Fetches a location's daily forecast on the IO scheduler and delivers it on the main thread. The
 * outcome splits into two LiveData: the day list on success, the throwable on failure.
 * Subscriptions are disposed when the view model is cleared.
 */
package com.evbebex.weather.ui.daily

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.weather.WeatherRepository
import com.evbebex.weatherapi.forecast.DailyForecastItemBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

// The daily forecast screen: the days of a city
class DailyForecastViewModel(
    application: Application,
    @JvmField val repository: WeatherRepository
) : AndroidViewModel(application) {
    @JvmField
    val dailyForecasts = MutableLiveData<List<DailyForecastItemBean>>()
    @JvmField
    val error = MutableLiveData<Throwable>()
    private val disposables = CompositeDisposable()

    /**
     * Passes 15 and useDatabase = true to the repository along with the key.
     */
    fun loadForecast(key: String) {
        disposables.add(
            repository.dailyForecast(key, 15, useDatabase = true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resource ->
                    resource.data?.dailyForecasts?.let { dailyForecasts.value = it }
                }, { throwable -> error.value = throwable })
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
