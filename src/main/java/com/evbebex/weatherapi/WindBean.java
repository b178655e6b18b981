/*
 * Every speed is derived from one km/h figure: the metric value when present, otherwise the
 * converted imperial value; the other units are computed from it by Units.
 */
package com.evbebex.weatherapi;

import com.google.gson.annotations.SerializedName;

/*
 * Wind of the current conditions: speed in metric and imperial units and a direction.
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
        // The localized name is preferred, and if it is null, english is returned, which may
        // itself be null.
        return direction.localized != null ? direction.localized : direction.english;
    }

    public float getSpeedByKmh() {
        if (speed == null) {
            return 0f;
        }
        if (speed.metric != null) {
            return speed.metric.floatValue();
        }
        // Returns 0 when both values are missing, so 0 also means no data; imperial 10 with no
        // metric gives 10 / 0.621371 ≈ 16.09 km/h.
        return speed.imperial == null ? 0f : speed.imperial.floatValue() / 0.621371f;
    }

    public float getSpeedByMph() {
        return Units.km2mph(getSpeedByKmh());
    }

    public float getSpeedByMs() {
        return Units.km2ms(getSpeedByKmh());
    }

    public float getSpeedByKt() {
        return Units.km2kt(getSpeedByKmh());
    }
}
