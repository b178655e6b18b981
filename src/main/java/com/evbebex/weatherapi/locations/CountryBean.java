package com.evbebex.weatherapi.locations;

import com.google.gson.annotations.SerializedName;

/*
 * The country of a location: its code, names, and (for top-city lists) a time zone and position.
 */
public class CountryBean {
    @SerializedName("ID")
    public String id;
    @SerializedName("LocalizedName")
    public String _localizedName;
    @SerializedName("EnglishName")
    public String englishName;
    @SerializedName("TimeZone")
    public TimeZoneBean timeZone;
    @SerializedName("GeoPosition")
    public GeoPositionBean geoPosition;

    public String getId() {
        return id;
    }

    public String get_localizedName() {
        return _localizedName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public TimeZoneBean getTimeZone() {
        return timeZone;
    }

    public GeoPositionBean getGeoPosition() {
        return geoPosition;
    }
}
