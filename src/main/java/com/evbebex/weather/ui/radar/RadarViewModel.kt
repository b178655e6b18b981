package com.evbebex.weather.ui.radar

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.display.PreferenceHelper
import app.weather.ConfigRepository

// The radar screen's holder of the remote config and the preference cache
class RadarViewModel(
    application: Application,
    @JvmField val repository: ConfigRepository,
    @JvmField val dataCache: PreferenceHelper
) : AndroidViewModel(application)
