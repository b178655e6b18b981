package com.evbebex.weather.ui.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.display.PreferenceHelper
import app.weather.ConfigRepository
import app.weather.RemoteUpdateRepository

// The activity-wide home state: the page of the city pager shown
class HomeViewModel(
    application: Application,
    @JvmField val configRepository: ConfigRepository,
    @JvmField val repository: RemoteUpdateRepository,
    @JvmField val dataCache: PreferenceHelper
) : AndroidViewModel(application) {
    @JvmField
    val currentPage = MutableLiveData<Int>()
}
