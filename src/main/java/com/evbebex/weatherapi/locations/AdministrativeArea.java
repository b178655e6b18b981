/*
 * Holds an administrative area as parsed: its ID, localized and English names and types, its level
 * and its country ID. The localized name is stored in _localizedName; CityBean and LocationBean
 * read it and fall back to englishName when it is null.
 */
package com.evbebex.weatherapi.locations;

import com.google.gson.annotations.SerializedName;

/*
 * The administrative area (state, province, ...) of a location.
 */
public class AdministrativeArea {
    @SerializedName("ID")
    public String id;
    @SerializedName("LocalizedName")
    public String _localizedName;
    @SerializedName("EnglishName")
    public String englishName;
    @SerializedName("Level")
    public int level;
    @SerializedName("LocalizedType")
    public String localizedType;
    @SerializedName("EnglishType")
    public String englishType;
    @SerializedName("CountryID")
    public String countryID;

    public String getId() {
        return id;
    }

    public String get_localizedName() {
        return _localizedName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public int getLevel() {
        return level;
    }

    public String getLocalizedType() {
        return localizedType;
    }

    public String getEnglishType() {
        return englishType;
    }

    public String getCountryID() {
        return countryID;
    }
}
