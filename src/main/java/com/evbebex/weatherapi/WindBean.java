package com.evbebex.weatherapi;

import com.google.gson.annotations.SerializedName;

/*
 * Wind of the current conditions: speed in metric and imperial units and a direction (converted speeds to one decimal).
 */
public class WindBean {
    @SerializedName("Speed")
    public UnitBeans speed;
    @SerializedName("Direction")
    public DirectionBean direction;

    public String getDirectionName() {
        if (direction == null) {
            return "";
        }
        return direction.localized != null ? direction.localized : direction.english;
    }

    public float getSpeedByKmh() {
        if (speed == null) {
            return 0f;
        }
        if (speed.metric != null) {
            return speed.metric.floatValue();
        }
        return speed.imperial == null ? 0f : speed.imperial.floatValue() / 0.621371f;
    }

    public float getSpeedByMph() {
        return Math.round(Units.km2mph(getSpeedByKmh()) * 10) / 10f;
    }

    public float getSpeedByMs() {
        return Math.round(Units.km2ms(getSpeedByKmh()) * 10) / 10f;
    }

    public float getSpeedByKt() {
        return Math.round(Units.km2kt(getSpeedByKmh()) * 10) / 10f;
    }
}
