/*
 * Stores the current conditions as parsed. Every Celsius and pressure getter starts from the
 * metric half of a UnitBeans through metric(). The Fahrenheit values and the other pressure units
 * are computed from that figure rather than read from the imperial half. The text getters turn
 * null into an empty string.
 */
package com.evbebex.weatherapi.current;

import com.evbebex.weatherapi.UnitBeans;
import com.evbebex.weatherapi.UnitValueBean;
import com.evbebex.weatherapi.WindBean;
import com.google.gson.annotations.SerializedName;

/*
 * The current conditions of a location: temperatures, sky, wind, humidity, pressure, UV and
 * visibility, with the location key, language and detail flag it was fetched with.
 */
public class CurrentConditionBean {
    public String locationKey;
    public String language;
    public boolean details;

    @SerializedName("EpochTime")
    public long epochTime;
    @SerializedName("WeatherText")
    public String weatherText;
    @SerializedName("WeatherIcon")
    public int weatherIcon;
    @SerializedName("IsDayTime")
    public boolean isDayTime;
    @SerializedName("Temperature")
    public UnitBeans temperature;
    @SerializedName("RealFeelTemperature")
    public UnitBeans realFeelTemperature;
    @SerializedName("DewPoint")
    public UnitBeans dewPoint;
    @SerializedName("RelativeHumidity")
    public int relativeHumidity;
    @SerializedName("Wind")
    public WindBean wind;
    @SerializedName("UVIndex")
    public int uvIndex;
    @SerializedName("UVIndexText")
    public String uvIndexText;
    @SerializedName("Visibility")
    public UnitBeans visibility;
    @SerializedName("Pressure")
    public UnitBeans pressure;
    @SerializedName("PrecipitationSummary")
    public PrecipSummaryBean precipitationSummary;

    /**
     * A null bean or a null metric value gives 0, so a missing temperature reads as 0 °C and 32
     * °F.
     */
    private static float metric(UnitBeans beans) {
        return beans == null || beans.metric == null ? 0f : beans.metric.floatValue();
    }

    public String getLocationKey() {
        return locationKey;
    }

    public String getLanguage() {
        return language;
    }

    public boolean isDetails() {
        return details;
    }

    public long getEpochTime() {
        return epochTime;
    }

    /**
     * The icon number is turned into text, so 7 becomes "7".
     */
    public String getIconId() {
        return String.valueOf(weatherIcon);
    }

    public boolean isDayTime() {
        return isDayTime;
    }

    public String getWeatherDesc() {
        return weatherText == null ? "" : weatherText;
    }

    public float getTempC() {
        return metric(temperature);
    }

    /**
     * 20 °C gives 20 * 9 / 5 + 32 = 68 °F.
     */
    public float getTempF() {
        return getTempC() * 9f / 5f + 32f;
    }

    public float getRealFeelTempC() {
        return metric(realFeelTemperature);
    }

    public float getRealFeelTempF() {
        return getRealFeelTempC() * 9f / 5f + 32f;
    }

    public float getDewpointC() {
        return metric(dewPoint);
    }

    public float getDewpointF() {
        return getDewpointC() * 9f / 5f + 32f;
    }

    public int getRelativeHumidity() {
        return relativeHumidity;
    }

    public WindBean getWind() {
        return wind;
    }

    public int getUvIndex() {
        return uvIndex;
    }

    public String getUvIndexStr() {
        return uvIndexText == null ? "" : uvIndexText;
    }

    /**
     * Returned as the raw UnitBeans with no unit chosen, and it may be null.
     */
    public UnitBeans getVisibility() {
        return visibility;
    }

    public PrecipSummaryBean getPrecipitationSummary() {
        return precipitationSummary;
    }

    /**
     * The metric pressure is returned as millibars; 1013 gives 1.013 bar, about 29.91 inHg, 759.8
     * mmHg and 14.69 psi through the getters below.
     */
    public float getPressureMbar() {
        return metric(pressure);
    }

    public float getPressureBar() {
        return getPressureMbar() / 1000f;
    }

    public float getPressureInHg() {
        return getPressureMbar() * 0.02953f;
    }

    public float getPressureMmHg() {
        return getPressureMbar() * 0.750062f;
    }

    public float getPressurePsi() {
        return getPressureMbar() * 0.0145038f;
    }

}
