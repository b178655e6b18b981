package com.evbebex.weatherapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/*
 * Wind of a forecast hour or day: one speed value (km/h or mi/h by its unit type) and a direction,
 * with the speed converted to each unit the app shows.
 */
public class WindUnitsBean implements Parcelable {
    public static final Creator<WindUnitsBean> CREATOR = new JsonParcelCreator<>(WindUnitsBean.class);

    @SerializedName("Speed")
    public UnitValueBean speed;
    @SerializedName("Direction")
    public DirectionBean direction;

    public UnitValueBean getSpeed() {
        return speed;
    }

    public DirectionBean getDirection() {
        return direction;
    }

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
        // unit type 9 is mi/h, everything else is taken as km/h
        return speed.unitType == 9 ? speed.floatValue() / 0.621371f : speed.floatValue();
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcelCreator.writeTo(dest, this);
    }
}
