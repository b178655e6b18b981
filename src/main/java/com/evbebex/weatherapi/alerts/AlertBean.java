/*
 * Holds one alert as parsed; the nested AeraBean carries the area's name, summary and full text.
 * Parcelling hands the whole object to JsonParcelCreator.writeTo, and CREATOR is a
 * JsonParcelCreator of this class, so writing and reading both go through that helper.
 */
package com.evbebex.weatherapi.alerts;

import android.os.Parcel;
import android.os.Parcelable;

import com.evbebex.weatherapi.JsonParcelCreator;
import com.google.gson.annotations.SerializedName;

/*
 * A weather alert for a location: its id, colour, description and the text for the affected area.
 */
public class AlertBean implements Parcelable {
    public static final Creator<AlertBean> CREATOR = new JsonParcelCreator<>(AlertBean.class);

    @SerializedName("AlertID")
    public int alertID;
    @SerializedName("Color")
    public String color;
    @SerializedName("Description")
    public String descriptionString;
    @SerializedName("Area")
    public AeraBean aeraBean;

    public static class AeraBean {
        @SerializedName("Name")
        public String name;
        @SerializedName("Summary")
        public String summary;
        /**
         * The response key Text is stored in the field named detail.
         */
        @SerializedName("Text")
        public String detail;
    }

    public int getAlertID() {
        return alertID;
    }

    public String getColor() {
        return color;
    }

    public String getDescriptionString() {
        return descriptionString;
    }

    public AeraBean getAeraBean() {
        return aeraBean;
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
