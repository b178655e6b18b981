package com.evbebex.weather.model;

import com.google.gson.annotations.SerializedName;

/*
 * One frame of the rain radar: its time (epoch seconds) and the tile path of that frame.
 */
public final class RadarItem {
    @SerializedName("time")
    public long time;
    @SerializedName("path")
    public String path;

    public long getTimeMills() {
        return time * 1000L;
    }

    public String getPath() {
        return path;
    }
}
