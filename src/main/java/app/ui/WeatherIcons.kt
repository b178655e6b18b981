/*
 * Sets a weather icon of the icon style chosen in the settings on an image view.
 */
package app.ui

import android.widget.ImageView
import app.util.WeatherIconMapper

fun setWeatherIcon(view: ImageView, icon: String, isDay: Boolean) {
    view.setImageResource(WeatherIconMapper.INSTANCE.resolveIcon(icon, isDay))
}
