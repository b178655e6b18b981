package com.evbebex.weatherapi.current;

import com.evbebex.weatherapi.UnitBeans;
import com.google.gson.annotations.SerializedName;

/*
 * Precipitation summed over the recent hours of the current conditions.
 */
public class PrecipSummaryBean {
    @SerializedName("Precipitation")
    public UnitBeans precipitation;

    public UnitBeans getPrecipitation() {
        return precipitation;
    }
}
