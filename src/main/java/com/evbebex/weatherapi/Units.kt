package com.evbebex.weatherapi

/*
 * Unit conversions used when showing weather values in the unit the user picked.
 */
object Units {
    @JvmStatic
    fun celsiusToFahrenheit(c: Float): Float = c * 9f / 5f + 32f

    @JvmStatic
    fun fahrenheitToCelsius(f: Float): Float = (f - 32f) * 5f / 9f

    @JvmStatic
    fun mm2in(mm: Float): Float = mm / 25.4f

    @JvmStatic
    fun mm2cm(mm: Float): Float = mm / 10f

    @JvmStatic
    fun km2mi(km: Float): Float = km * 0.621371f

    @JvmStatic
    fun km2mph(kmh: Float): Float = round1(kmh * 0.621371f)

    @JvmStatic
    fun km2ms(kmh: Float): Float = round1(kmh / 3.6f)

    @JvmStatic
    fun km2m(km: Float): Float = km * 1000f

    @JvmStatic
    fun km2kt(kmh: Float): Float = round1(kmh * 0.539957f)

    // wind speeds are printed as they are, so a converted one keeps one decimal
    private fun round1(value: Float): Float = Math.round(value * 10) / 10f
}
