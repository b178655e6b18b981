/*
 * Keeps a city either as parsed from a response or as built from a LocationBean. It parcels itself
 * through JsonParcelCreator in both directions.
 */
package com.evbebex.weatherapi.locations;

import android.os.Parcel;
import android.os.Parcelable;

import com.evbebex.weatherapi.JsonParcelCreator;
import com.google.gson.annotations.SerializedName;

/*
 * A city the user keeps in the city list (table Citys): the parts of a LocationBean the list shows.
 */
public class CityBean implements Parcelable {
    public static final Creator<CityBean> CREATOR = new JsonParcelCreator<>(CityBean.class);

    @SerializedName("Version")
    public int version;
    @SerializedName("Key")
    public String key;
    @SerializedName("Type")
    public String type;
    @SerializedName("Rank")
    public int rank;
    @SerializedName("LocalizedName")
    public String localizedName;
    @SerializedName("Country")
    public CountryBean country;
    @SerializedName("AdministrativeArea")
    public AdministrativeArea administrativeArea;

    public CityBean() {
    }

    /**
     * Copies only the key, type, rank, name, country and administrative area, so version stays 0.
     * country and administrativeArea become the same objects the location holds, so a change to
     * one is seen through both.
     */
    public CityBean(LocationBean location) {
        this.key = location.key;
        this.type = location.type;
        this.rank = location.rank;
        // Takes englishName when the localized name is null or empty.
        this.localizedName = location.getLocationName();
        this.country = location.country;
        this.administrativeArea = location.administrativeArea;
    }

    public int getVersion() {
        return version;
    }

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public int getRank() {
        return rank;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public CountryBean getCountry() {
        return country;
    }

    public AdministrativeArea getAdministrativeArea() {
        return administrativeArea;
    }

    public String getAdministrativeName() {
        if (administrativeArea == null) {
            return "";
        }
        // Only a null localized name falls back to English; an empty one is returned as it is, and
        // a null englishName gives null.
        return administrativeArea._localizedName != null ? administrativeArea._localizedName : administrativeArea.englishName;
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
