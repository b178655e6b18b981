/*
 * Backs the city manager. The selected city goes straight to AppSettings, while deletions and
 * reordering run as fire-and-forget tasks on the IO scheduler against the repository. locate
 * chains a device position into a city lookup and stores the found key as the last located city.
 * Only locate's subscription is kept and disposed when the view model is cleared.
 */
package com.evbebex.weather.ui.locationmanager

import android.app.Application
import android.content.Context
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import app.location2.Locator
import app.weather.RemoteUpdateRepository
import app.weather.WeatherRepository
import com.evbebex.weatherapi.locations.CityBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import settings.AppSettings
import utils.ContextUtils

// The city manager: select, delete, reorder the cities, and locate the device's city
class LocaltionViewModel(
    application: Application,
    @JvmField val repository: RemoteUpdateRepository,
    @JvmField val weatherRepository: WeatherRepository
) : AndroidViewModel(application) {
    @JvmField
    val context: Context = application
    @JvmField
    val apiRepository: RemoteUpdateRepository = repository
    private val disposables = CompositeDisposable()

    fun selectCity(key: String?) = AppSettings.setSelectLocation(key)

    fun deleteCity(city: CityBean) {
        // The disposable from scheduleDirect is not kept, so the delete still runs after the view
        // model is cleared.
        Schedulers.io().scheduleDirect { repository.dao.deleteCities(city) }
    }

    fun resortCities(cities: List<CityBean>) {
        // The list is copied before the hand-off, so later changes to the caller's list do not
        // reach the background write.
        Schedulers.io().scheduleDirect { repository.setLocations(ArrayList(cities)) }
    }

    // The place of the device's position becomes the last located city
    fun locate(context: Context) {
        disposables.add(
            Locator.locate(context)
                .flatMap { location: Location ->
                    RemoteUpdateRepository.requestCityByLocation(
                        apiRepository, location.latitude.toFloat(), location.longitude.toFloat(),
                        !ContextUtils.isEnabled(this.context)
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ AppSettings.setLastLocal(it.key) }, { })
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
