package com.evbebex.weather.ui.style

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel

// The style screens (icon and notification themes): the application context and the icon theme names
class StyleViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val context: Context = application
    @JvmField
    val theme0Name = "Theme 1"
    @JvmField
    val theme1Name = "Theme 2"
    @JvmField
    val theme2Name = "Theme 3"
    @JvmField
    val theme5Name = "Theme 6"
    @JvmField
    val theme6Name = "Theme 7"
}
