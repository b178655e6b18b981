package com.evbebex.weatherapi;

import com.google.gson.annotations.SerializedName;

/*
 * A value given by the weather API in both metric and imperial units.
 */
public class UnitBeans {
    @SerializedName("Metric")
    public UnitValueBean metric;
    @SerializedName("Imperial")
    public UnitValueBean imperial;

    public UnitValueBean getMetric() {
        return metric;
    }

    public UnitValueBean getImperial() {
        return imperial;
    }
}
