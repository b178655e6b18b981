package com.evbebex.weatherapi.forecast;

import com.google.gson.annotations.SerializedName;

/*
 * One minute of the minute-by-minute forecast: its start time, precipitation intensity (dBZ) and type.
 */
public class MinuteInterval {
    @SerializedName("StartEpochDateTime")
    public long startEpochDateTime;
    @SerializedName("Dbz")
    public float dbz;
    @SerializedName("PrecipitationType")
    public String precipitationType;

    public long getStartEpochDateTime() {
        return startEpochDateTime;
    }

    public float getDbz() {
        return dbz;
    }

    public String getPrecipitationType() {
        return precipitationType;
    }
}
