package com.evbebex.weather.ui.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.display.PreferenceHelper
import app.weather.ConfigRepository
import app.weather.RemoteUpdateRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

// The activity-wide home state: the page of the city pager shown
class HomeViewModel(
    application: Application,
    @JvmField val configRepository: ConfigRepository,
    @JvmField val repository: RemoteUpdateRepository,
    @JvmField val dataCache: PreferenceHelper
) : AndroidViewModel(application) {
    @JvmField
    val currentPage = MutableLiveData<Int>()

    @JvmField
    val preferences: PreferenceHelper = dataCache

    /** Takes the city with this key off the user's list (in the background). */
    fun deleteItem(key: String) {
        Completable.fromAction {
            val cities = repository.dao.queryCities().blockingFirst(emptyList())
            repository.dao.deleteCities(*cities.filter { it.key == key }.toTypedArray())
        }.subscribeOn(Schedulers.io()).subscribe()
    }
}
