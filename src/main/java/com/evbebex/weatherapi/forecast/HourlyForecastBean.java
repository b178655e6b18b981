/*
 * Holds one forecast hour as parsed, plus locationKey, language, hourlyPosition, groupNum and
 * isDetail, which have no @SerializedName mapping. Each temperature arrives as a UnitValueBean
 * carrying a unit type. The Celsius getters normalise it through celsius(), and the Fahrenheit
 * getters are computed from that Celsius figure, so both agree whichever unit the response used.
 * Wind and gust are WindUnitsBean, which converts speed by its own unit type. Parcelling goes
 * through JsonParcelCreator both when writing and when reading through CREATOR.
 */
package com.evbebex.weatherapi.forecast;

import android.os.Parcel;
import android.os.Parcelable;

import com.evbebex.weatherapi.JsonParcelCreator;
import com.evbebex.weatherapi.UnitValueBean;
import com.evbebex.weatherapi.WindUnitsBean;
import com.google.gson.annotations.SerializedName;

/*
 * One hour of the hourly forecast (table HourlyTable): time, sky, temperatures, precipitation,
 * wind, visibility, with the location key, language, position and detail flag it was stored with.
 */
public class HourlyForecastBean implements Parcelable {
    public static final Creator<HourlyForecastBean> CREATOR = new JsonParcelCreator<>(HourlyForecastBean.class);

    public String locationKey;
    public String language;
    public int hourlyPosition;
    public int groupNum;
    public boolean isDetail;

    @SerializedName("DateTime")
    public String dateTime;
    @SerializedName("EpochDateTime")
    public long epochDateTime;
    /**
     * Unlike CurrentConditionBean, this class keeps the icon as a String.
     */
    @SerializedName("WeatherIcon")
    public String weatherIcon;
    @SerializedName("IconPhrase")
    public String iconPhrase;
    @SerializedName("IsDaylight")
    public boolean isDaylight;
    @SerializedName("RelativeHumidity")
    public int relativeHumidity;
    @SerializedName("UVIndex")
    public int uvIndex;
    @SerializedName("UVIndexText")
    public String uvIndexText;
    @SerializedName("PrecipitationProbability")
    public int precipitationProbability;
    @SerializedName("RainProbability")
    public int rainProbability;
    @SerializedName("SnowProbability")
    public int snowProbability;
    @SerializedName("IceProbability")
    public int iceProbability;
    @SerializedName("CloudCover")
    public int cloudCover;
    /**
     * The raw value in the response's unit; only getTempC and getTempF convert it.
     */
    @SerializedName("Temperature")
    public UnitValueBean temperature;
    @SerializedName("RealFeelTemperature")
    public UnitValueBean realFeelTemperature;
    @SerializedName("WetBulbTemperature")
    public UnitValueBean wetBulbTemperature;
    @SerializedName("DewPoint")
    public UnitValueBean dewPoint;
    @SerializedName("Wind")
    public WindUnitsBean wind;
    /**
     * Gust speed follows the same unit-type rule as wind, inside WindUnitsBean.
     */
    @SerializedName("WindGust")
    public WindUnitsBean windGust;
    @SerializedName("Visibility")
    public UnitValueBean visibility;
    @SerializedName("Ceiling")
    public UnitValueBean ceiling;
    @SerializedName("Rain")
    public UnitValueBean rain;
    @SerializedName("Snow")
    public UnitValueBean snow;
    @SerializedName("Ice")
    public UnitValueBean ice;
    @SerializedName("TotalLiquid")
    public UnitValueBean totalLiquid;

    // Celsius of a temperature value whose unit type is 17 (C) or 18 (F)
    private static float celsius(UnitValueBean value) {
        // A missing value gives 0 °C, so the matching Fahrenheit getter then reports 32.
        if (value == null) {
            return 0f;
        }
        // 68 with unit type 18 gives (68 - 32) * 5 / 9 = 20; any type other than 18 is returned
        // unchanged as Celsius.
        return value.unitType == 18 ? (value.floatValue() - 32f) * 5f / 9f : value.floatValue();
    }

    public String getLocationKey() {
        return locationKey;
    }

    public String getLanguage() {
        return language;
    }

    public int getHourlyPosition() {
        return hourlyPosition;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public boolean isDetail() {
        return isDetail;
    }

    public String getDateTime() {
        return dateTime;
    }

    public long getEpochDateTime() {
        return epochDateTime;
    }

    /**
     * Epoch seconds times 1000, so 3600 becomes 3600000; the multiply is done in long because
     * epochDateTime is a long.
     */
    public long getEpochDateMillies() {
        return epochDateTime * 1000;
    }

    public String getWeatherIcon() {
        return weatherIcon;
    }

    public String getIconPhrase() {
        return iconPhrase;
    }

    public boolean isDaylight() {
        return isDaylight;
    }

    public int getRelativeHumidity() {
        return relativeHumidity;
    }

    public int getUvIndex() {
        return uvIndex;
    }

    public String getUvIndexText() {
        return uvIndexText;
    }

    public int getPrecipitationProbability() {
        return precipitationProbability;
    }

    public int getRainProbability() {
        return rainProbability;
    }

    public int getSnowProbability() {
        return snowProbability;
    }

    public int getIceProbability() {
        return iceProbability;
    }

    public int getCloudCover() {
        return cloudCover;
    }

    public UnitValueBean getTemperature() {
        return temperature;
    }

    public UnitValueBean getRealFeelTemperature() {
        return realFeelTemperature;
    }

    public UnitValueBean getWetBulbTemperature() {
        return wetBulbTemperature;
    }

    public UnitValueBean getDewPoint() {
        return dewPoint;
    }

    public WindUnitsBean getWind() {
        return wind;
    }

    public WindUnitsBean getWindGust() {
        return windGust;
    }

    public UnitValueBean getVisibility() {
        return visibility;
    }

    public UnitValueBean getCeiling() {
        return ceiling;
    }

    public UnitValueBean getRain() {
        return rain;
    }

    public UnitValueBean getSnow() {
        return snow;
    }

    public UnitValueBean getIce() {
        return ice;
    }

    public UnitValueBean getTotalLiquid() {
        return totalLiquid;
    }

    public float getTempC() {
        return celsius(temperature);
    }

    /**
     * This is computed from the Celsius value, so a Fahrenheit input comes back as it was, up to
     * float rounding: 68 °F → 20 °C → 68 °F.
     */
    public float getTempF() {
        return getTempC() * 9f / 5f + 32f;
    }

    public float getRealFeelTempC() {
        return celsius(realFeelTemperature);
    }

    public float getRealFeelTempF() {
        return getRealFeelTempC() * 9f / 5f + 32f;
    }

    public float getDewPointC() {
        return celsius(dewPoint);
    }

    public float getDewPointF() {
        return getDewPointC() * 9f / 5f + 32f;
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
