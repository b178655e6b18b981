package com.evbebex.weatherapi.forecast;

import com.evbebex.weatherapi.alerts.AlertBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/*
 * The minute-by-minute precipitation forecast of a position: summary, intervals and alerts.
 */
public class MinuteForecastBean {
    @SerializedName("Summary")
    public SummaryX summary;
    @SerializedName("Intervals")
    public List<MinuteInterval> intervals;
    @SerializedName("Alerts")
    public List<AlertBean> alerts;
    @SerializedName("HasPrecipitation")
    public boolean hasPrecipitation;

    public SummaryX getSummary() {
        return summary;
    }

    public List<MinuteInterval> getIntervals() {
        return intervals;
    }

    public List<AlertBean> getAlerts() {
        return alerts;
    }

    public boolean getHasPrecipitation() {
        return hasPrecipitation;
    }

    // True when only the present minute is given, so there is no course to show
    public boolean isOnlyCurrent() {
        return intervals == null || intervals.size() <= 1;
    }
}
