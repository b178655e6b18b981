package com.evbebex.weatherapi.locations;

import com.google.gson.annotations.SerializedName;

/*
 * Latitude and longitude of a location, in degrees.
 */
public class GeoPositionBean {
    @SerializedName("Latitude")
    public double latitude;
    @SerializedName("Longitude")
    public double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
