package com.evbebex.weather.ui.radar

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.weather.ConfigRepository

// The vector radar screen: the remote config (tile URL, API key) and the chosen layer
class VRadarViewModel(
    application: Application,
    @JvmField val repository: ConfigRepository
) : AndroidViewModel(application) {
    @JvmField
    var layerIndex = 0

    fun getApiKey(): String = repository.apiKey
}
