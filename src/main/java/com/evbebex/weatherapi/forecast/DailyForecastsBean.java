package com.evbebex.weatherapi.forecast;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/*
 * The daily forecast of a location: a headline and the list of days, with the location key,
 * language and detail flag it was fetched with.
 */
public class DailyForecastsBean {
    public String locationKey;
    public String language;
    public boolean details;

    @SerializedName("Headline")
    public Headline headline;
    @SerializedName("DailyForecasts")
    public List<DailyForecastItemBean> dailyForecasts;

    public static class Headline {
        @SerializedName("Text")
        public String text;
        @SerializedName("EffectiveEpochDate")
        public long effectiveEpochDate;

        public String getText() {
            return text;
        }
    }

    public String getLocationKey() {
        return locationKey;
    }

    public String getLanguage() {
        return language;
    }

    public boolean isDetails() {
        return details;
    }

    public Headline getHeadline() {
        return headline;
    }

    public List<DailyForecastItemBean> getDailyForecasts() {
        return dailyForecasts;
    }

    public void setDailyForecasts(List<DailyForecastItemBean> dailyForecasts) {
        this.dailyForecasts = dailyForecasts;
    }
}
