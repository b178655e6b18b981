package com.evbebex.weatherapi;

import com.google.gson.annotations.SerializedName;

/*
 * A wind direction: degrees and the compass name in English and in the request language.
 */
public class DirectionBean {
    @SerializedName("Degrees")
    public int degrees;
    @SerializedName("Localized")
    public String localized;
    @SerializedName("English")
    public String english;

    public int getDegrees() {
        return degrees;
    }

    public String getLocalized() {
        return localized;
    }

    public String getEnglish() {
        return english;
    }
}
