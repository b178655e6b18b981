package com.evbebex.weather.ui.widgetconfig

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.weather.RemoteUpdateRepository

// The widget city picker's holder of the city repository
class WidgetCityViewModel(
    application: Application,
    @JvmField val repository: RemoteUpdateRepository
) : AndroidViewModel(application) {
    // The cities the picker lists
    @JvmField
    val citiesLive = MutableLiveData<List<*>?>()
}
