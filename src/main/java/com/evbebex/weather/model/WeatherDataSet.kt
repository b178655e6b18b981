package com.evbebex.weather.model

import android.os.Parcel
import android.os.Parcelable
import com.evbebex.weatherapi.current.CurrentConditionBean
import com.evbebex.weatherapi.forecast.DailyForecastsBean
import com.evbebex.weatherapi.forecast.HourlyForecastBean
import com.evbebex.weatherapi.locations.LocationBean
import com.google.gson.Gson

/*
 * The weather of one location as the screens and widgets show it: current conditions, hours, days.
 * Parcelled as the JSON of its parts (the brief screen gets it as an argument).
 */
data class WeatherDataSet(
    val current: CurrentConditionBean?,
    val hourly: List<HourlyForecastBean>?,
    val daily: DailyForecastsBean?,
    val locationBean: LocationBean?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(current))
        parcel.writeTypedList(hourly)
        parcel.writeString(Gson().toJson(daily))
        parcel.writeParcelable(locationBean, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeatherDataSet> = object : Parcelable.Creator<WeatherDataSet> {
            override fun createFromParcel(parcel: Parcel): WeatherDataSet = WeatherDataSet(
                Gson().fromJson(parcel.readString(), CurrentConditionBean::class.java),
                parcel.createTypedArrayList(HourlyForecastBean.CREATOR),
                Gson().fromJson(parcel.readString(), DailyForecastsBean::class.java),
                parcel.readParcelable(LocationBean::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<WeatherDataSet?> = arrayOfNulls(size)
        }
    }
}
