package com.evbebex.weatherapi.locations;

import android.os.Parcel;
import android.os.Parcelable;

import com.evbebex.weatherapi.JsonParcelCreator;
import com.google.gson.annotations.SerializedName;

import java.util.TimeZone;

/*
 * The time zone of a location: its code, its zone name (e.g. "Europe/Paris"), the offset from GMT in
 * hours, whether daylight saving is on, and the time of the next offset change.
 */
public class TimeZoneBean implements Parcelable {
    public static final Creator<TimeZoneBean> CREATOR = new JsonParcelCreator<>(TimeZoneBean.class);

    @SerializedName("Code")
    public String code;
    @SerializedName("Name")
    public String name;
    @SerializedName("GmtOffset")
    public float gmtOffset;
    @SerializedName("IsDaylightSaving")
    public boolean isDaylightSaving;
    @SerializedName("NextOffsetChange")
    public String nextOffsetChange;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public float getGmtOffset() {
        return gmtOffset;
    }

    public boolean isDaylightSaving() {
        return isDaylightSaving;
    }

    public String getNextOffsetChange() {
        return nextOffsetChange;
    }

    // The zone by its name, or a fixed GMT offset zone when the name is unknown
    public TimeZone getTimeZone() {
        if (name != null) {
            TimeZone zone = TimeZone.getTimeZone(name);
            if (zone.getID().equals(name)) {
                return zone;
            }
        }
        TimeZone fixed = TimeZone.getTimeZone("GMT");
        fixed.setRawOffset((int) (gmtOffset * 3600000f));
        return fixed;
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
