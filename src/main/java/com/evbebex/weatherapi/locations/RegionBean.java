/*
 * Holds a region as parsed; its localized name is in a plain localizedName field, and no getter in
 * this class falls back to English.
 */
package com.evbebex.weatherapi.locations;

import com.google.gson.annotations.SerializedName;

/*
 * The world region a location lies in (e.g. Europe).
 */
public class RegionBean {
    @SerializedName("ID")
    public String id;
    @SerializedName("LocalizedName")
    public String localizedName;
    @SerializedName("EnglishName")
    public String englishName;

    public String getId() {
        return id;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public String getEnglishName() {
        return englishName;
    }
}
