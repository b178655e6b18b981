package com.evbebex.weather.ui.widgetconfig

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.weather.RemoteUpdateRepository

// The widget city picker's holder of the city repository
class WidgetCityViewModel(
    application: Application,
    @JvmField val repository: RemoteUpdateRepository
) : AndroidViewModel(application)
