package com.evbebex.weatherapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/*
 * One measured value of the weather API: the value as text, its unit label and unit type
 * (17 = Celsius, 18 = Fahrenheit, as the forecast beans compare).
 */
public class UnitValueBean implements Parcelable {
    public static final Creator<UnitValueBean> CREATOR = new JsonParcelCreator<>(UnitValueBean.class);

    @SerializedName("Value")
    public String value;
    @SerializedName("Unit")
    public String unit;
    @SerializedName("UnitType")
    public int unitType;

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    public int getUnitType() {
        return unitType;
    }

    public float floatValue() {
        try {
            return value == null ? 0f : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    // True when the value is a number other than zero
    public boolean isNoZero() {
        return floatValue() != 0f;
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
