/*
 * Holds a location as parsed and parcels itself through JsonParcelCreator in both directions.
 * language has no @SerializedName and is filled through setLanguage. The name getters prefer the
 * localized text and fall back to English. The country and area getters return an empty string
 * when the country or area object is absent.
 */
package com.evbebex.weatherapi.locations;

import android.os.Parcel;
import android.os.Parcelable;

import com.evbebex.weatherapi.JsonParcelCreator;
import com.google.gson.annotations.SerializedName;

/*
 * A location of the weather API (a city found by search, position or key): its key, names, region,
 * country, administrative area, time zone and position, and the language it was fetched in.
 */
public class LocationBean implements Parcelable {
    public static final Creator<LocationBean> CREATOR = new JsonParcelCreator<>(LocationBean.class);

    @SerializedName("Key")
    public String key;
    /**
     * No response key is mapped here by annotation; setLanguage fills this field.
     */
    public String language;
    @SerializedName("Type")
    public String type;
    @SerializedName("Rank")
    public int rank;
    @SerializedName("LocalizedName")
    public String localizedName;
    @SerializedName("EnglishName")
    public String englishName;
    @SerializedName("PrimaryPostalCode")
    public String primaryPostalCode;
    @SerializedName("IsAlias")
    public boolean isAlias;
    @SerializedName("Region")
    public RegionBean region;
    @SerializedName("Country")
    public CountryBean country;
    @SerializedName("AdministrativeArea")
    public AdministrativeArea administrativeArea;
    @SerializedName("TimeZone")
    public TimeZoneBean timeZone;
    @SerializedName("GeoPosition")
    public GeoPositionBean geoPosition;

    public String getKey() {
        return key;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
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

    public String getEnglishName() {
        return englishName;
    }

    public String getPrimaryPostalCode() {
        return primaryPostalCode;
    }

    public boolean isAlias() {
        return isAlias;
    }

    public RegionBean getRegion() {
        return region;
    }

    public CountryBean getCountry() {
        return country;
    }

    public AdministrativeArea getAdministrativeArea() {
        return administrativeArea;
    }

    public TimeZoneBean getTimeZone() {
        return timeZone;
    }

    public GeoPositionBean getGeoPosition() {
        return geoPosition;
    }

    public String getLocationName() {
        // Here an empty localized name counts as missing: "" with englishName "Paris" gives
        // "Paris". When both names are null, the result is null.
        return localizedName != null && !localizedName.isEmpty() ? localizedName : englishName;
    }

    public String getCountryName() {
        if (country == null) {
            return "";
        }
        // Unlike getLocationName, only null triggers the English fallback; an empty localized name
        // is returned as it is.
        return country._localizedName != null ? country._localizedName : country.englishName;
    }

    public String getAdminName() {
        if (administrativeArea == null) {
            return "";
        }
        // Follows the same rule as CityBean.getAdministrativeName: a null area gives "", and a
        // null localized name gives englishName.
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
