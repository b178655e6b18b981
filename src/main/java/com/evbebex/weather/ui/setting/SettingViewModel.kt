package com.evbebex.weather.ui.setting

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.display.PreferenceHelper
import settings.AppSettings

// The settings screens' values, read and written through AppSettings
class SettingViewModel(application: Application) : AndroidViewModel(application) {
    fun getNotificationLive(): LiveData<Boolean> = AppSettings.notificationSwitchLive
    fun getDailyWeatherLive(): LiveData<Boolean> = AppSettings.dailyWeatherSwitchLive
    fun getTempUnitLive(): LiveData<Int> = AppSettings.tempUnitLive
    fun getWindUnitLive(): LiveData<Int> = AppSettings.windUnitLive
    fun getPressureUnitLive(): LiveData<Int> = AppSettings.pressureUnitLive
    fun getPrecipUnitLive(): LiveData<Int> = AppSettings.precipFormatLive
    fun getVisibilityUnitLive(): LiveData<Int> = AppSettings.visibilityUnitLive
    fun getDateFormatLive(): LiveData<Int> = AppSettings.dateFormatLive

    fun getPrecipUnit(): Int = AppSettings.getPrecipFormat()

    fun setTempUnit(value: Int) = AppSettings.setTempUnit(value)

    fun setNotification(enabled: Boolean) = AppSettings.setNotificationSwitch(enabled)

    fun toggleDailyWeather() {
        val enabled = !AppSettings.isDailyWeatherSwitch()
        AppSettings.dailyWeatherSwitchLive.value = enabled
        PreferenceHelper.putBoolean(AppSettings.prefs, "FUNCTION_DAILY_WEATHER_SWITCH", enabled)
    }
}
