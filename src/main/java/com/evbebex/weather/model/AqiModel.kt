package com.evbebex.weather.model

import com.google.gson.annotations.SerializedName

/*
 * Air quality at a position: the index and the pollutant concentrations the AQI card lists.
 */
data class AqiModel(
    @SerializedName("aqi") val aqi: Int = 0,
    @SerializedName("pm10") val pm10: Float = 0f,
    @SerializedName("pm25") val pm25: Float = 0f,
    @SerializedName("co") val co: Float = 0f,
    @SerializedName("no2") val no2: Float = 0f,
    @SerializedName("so2") val so2: Float = 0f,
    @SerializedName("o3") val o3: Float = 0f
)
