package com.evbebex.weatherapi.forecast;

import com.google.gson.annotations.SerializedName;

/*
 * The phrase summing up the minute-by-minute precipitation forecast.
 */
public class SummaryX {
    @SerializedName("BriefPhrase")
    public String briefPhrase;

    public String getBriefPhrase() {
        return briefPhrase;
    }
}
