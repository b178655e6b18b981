package com.evbebex.weather.model;

import com.google.gson.annotations.SerializedName;

import java.util.concurrent.TimeUnit;

/*
 * A cached radar product: when it was generated (epoch millis); it expires 10 minutes later.
 */
public final class VRadarBean {
    @SerializedName("generated")
    public long generatedTime;

    public boolean isExpired() {
        return System.currentTimeMillis() - generatedTime > TimeUnit.MINUTES.toMillis(10);
    }

    // the forecast series of the vector radar's frames
    @SerializedName("seriesInfo")
    public SeriesInfo seriesInfo;

    public SeriesInfo getSeriesInfo() {
        return seriesInfo;
    }

    public static final class SeriesInfo {
        @SerializedName("data")
        public FcstBean data;

        public FcstBean getData() {
            return data;
        }
    }
}
