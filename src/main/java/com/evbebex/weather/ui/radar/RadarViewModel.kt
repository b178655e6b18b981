package com.evbebex.weather.ui.radar

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.display.PreferenceHelper
import app.weather.ConfigRepository

// The radar screen's holder of the remote config, the preference cache and the shown radar type
class RadarViewModel(
    application: Application,
    @JvmField val repository: ConfigRepository,
    @JvmField val dataCache: PreferenceHelper
) : AndroidViewModel(application) {
    // Each observer RadarActivity registers puts its radar type's view in place once it is active
    val radarTypeLive = MutableLiveData(0)
}
