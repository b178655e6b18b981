package com.evbebex.weather.model

/*
 * Answer of the AQI API: a status word ("ok" on success) and the air quality data.
 */
data class AqiResponse(val status: String?, val data: AqiModel?) {
    val isSuccess: Boolean
        get() = status == "ok" && data != null
}
