package com.evbebex.weather.model

import com.evbebex.weatherapi.locations.CityBean
import com.evbebex.weatherapi.locations.LocationBean

/* A row of a city list: the located place (type 0, its name may be unknown yet) or a saved city (type 1). */
class WrapCityBean private constructor(val type: Int, val cityName: String?, val locationKey: String?) {
    constructor(location: LocationBean?) : this(0, location?.locationName, location?.key)

    constructor(city: CityBean) : this(1, city.localizedName, city.key)

    val isCurrentLocaltion: Boolean
        get() = type == 0
}
