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
}
