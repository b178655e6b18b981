package com.evbebex.weather.ui.radar

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.weather.ConfigRepository

// The rain radar viewer's holder of the remote config
class ViewerViewModel(
    application: Application,
    @JvmField val repository: ConfigRepository
) : AndroidViewModel(application)
