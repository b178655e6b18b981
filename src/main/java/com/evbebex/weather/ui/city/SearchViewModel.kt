/*
 * Holds the city search screen's state. Two publish subjects take query text, and resultLiveData
 * carries the loaded city list wrapped in Resource. Subscriptions added to disposables from
 * outside are disposed when the view model is cleared.
 */
package com.evbebex.weather.ui.city

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.weather.RemoteUpdateRepository
import app.weather.WeatherRepository
import com.evbebex.weather.model.Resource
import com.evbebex.weatherapi.locations.LocationBean
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

// City search: the typed query (searchSubject) and the auto-complete query (searchAutoSubject)
class SearchViewModel(
    application: Application,
    @JvmField val weatherRepository: WeatherRepository,
    @JvmField val apiRepository: RemoteUpdateRepository
) : AndroidViewModel(application) {
    /**
     * A PublishSubject replays nothing, so only text emitted after a subscriber attaches reaches
     * it.
     */
    @JvmField
    val searchSubject: PublishSubject<String> = PublishSubject.create()
    @JvmField
    val searchAutoSubject: PublishSubject<String> = PublishSubject.create()
    // The top cities of the search screen
    @JvmField
    val resultLiveData = MutableLiveData<Resource<List<LocationBean>>>()
    @JvmField
    val disposables = CompositeDisposable()

    /**
     * clear disposes every held subscription but leaves the composite usable for new ones.
     */
    override fun onCleared() {
        disposables.clear()
    }
}
