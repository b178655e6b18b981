/*
 * Bridges the settings screens to AppSettings. Each get…Live call seeds the matching AppSettings
 * LiveData from the stored setting if it has no value yet, then returns that LiveData. The setters
 * forward to AppSettings. The notification switch also starts the notification service when turned
 * on. The daily-weather toggle also schedules or cancels the weather job.
 */
package com.evbebex.weather.ui.setting

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.display.PreferenceHelper
import app.weather.base.WeatherJobScheduler
import com.evbebex.weather.service.NotificationService
import settings.AppSettings

// The settings screens' values, read and written through AppSettings
class SettingViewModel(application: Application) : AndroidViewModel(application) {
    fun getNotificationLive(): LiveData<Boolean> = AppSettings.notificationSwitchLive.primed(AppSettings.isNotificationSwitch())
    fun getDailyWeatherLive(): LiveData<Boolean> = AppSettings.dailyWeatherSwitchLive.primed(AppSettings.isDailyWeatherSwitch())
    fun getTempUnitLive(): LiveData<Int> = AppSettings.tempUnitLive.primed(AppSettings.getTempUnit())
    fun getWindUnitLive(): LiveData<Int> = AppSettings.windUnitLive.primed(AppSettings.getWindUnit())
    fun getPressureUnitLive(): LiveData<Int> = AppSettings.pressureUnitLive.primed(AppSettings.getPressureUnit())
    fun getPrecipUnitLive(): LiveData<Int> = AppSettings.precipFormatLive.primed(AppSettings.getPrecipFormat())
    fun getVisibilityUnitLive(): LiveData<Int> = AppSettings.visibilityUnitLive.primed(AppSettings.getVisibilityUnit())
    fun getDateFormatLive(): LiveData<Int> = AppSettings.dateFormatLive.primed(AppSettings.getDateFormat())

    /**
     * Reads the stored precipitation format directly, not through the live value.
     */
    fun getPrecipUnit(): Int = AppSettings.getPrecipFormat()

    fun setTempUnit(value: Int) = AppSettings.setTempUnit(value)

    /**
     * Same AppSettings setter as setTempUnit.
     */
    fun setTemperatureUnit(value: Int) = AppSettings.setTempUnit(value)

    fun setWindSpeedUnit(value: Int) = AppSettings.setWindUnit(value)

    fun setPressureUnit(value: Int) = AppSettings.setPressureUnit(value)

    fun setPrecipitationUnit(value: Int) = AppSettings.setPrecipFormat(value)

    /**
     * Stored as the visibility unit, the value getVisibilityUnitLive reports.
     */
    fun setDistanceUnit(value: Int) = AppSettings.setVisibilityUnit(value)

    fun setTimeFormat(value: Int) = AppSettings.setTimeFormat(value)

    fun setDateFormat(value: Int) = AppSettings.setDateFormat(value)

    // Switched on, the notification service starts; switched off, the service stops itself (it observes the switch)
    fun setNotification(enabled: Boolean) {
        AppSettings.setNotificationSwitch(enabled)
        if (enabled) {
            NotificationService.start(getApplication())
        }
    }

    fun toggleDailyWeather() {
        // Flips the stored value, not the live one: stored true gives enabled false, which sets
        // the live value and the preference to false and cancels the job.
        val enabled = !AppSettings.isDailyWeatherSwitch()
        // This is setValue, so it must run on the main thread, and active observers see the change
        // before the preference is written.
        AppSettings.dailyWeatherSwitchLive.value = enabled
        PreferenceHelper.putBoolean(AppSettings.prefs, "FUNCTION_DAILY_WEATHER_SWITCH", enabled)
        if (enabled) WeatherJobScheduler.scheduleJob(getApplication()) else WeatherJobScheduler.cancelSchedule(getApplication())
    }

    // A live value not set yet in this process starts from the stored setting
    private fun <T> MutableLiveData<T>.primed(stored: T): LiveData<T> {
        // Returns the receiver itself, not a copy, so observers also see later writes to it, such
        // as the one in toggleDailyWeather.
        if (value == null) {
            value = stored
        }
        return this
    }
}
