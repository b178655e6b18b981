/*
 * Holds the rain radar's frame list as Gson fills it from JSON, each field taken from the key in
 * its SerializedName. The nested Radar and Satellite types split the frames into past, nowcast and
 * infrared lists of RadarItem. The getters only return the fields, and a key missing from the JSON
 * leaves its field null, or 0 for generatedTime.
 */
package com.evbebex.weather.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/*
 * The rain radar's frame list: when it was generated, the past and nowcast radar frames, and the
 * infrared satellite frames.
 */
public final class RainViewBean {
    @SerializedName("host")
    public String host;
    @SerializedName("generated")
    public long generatedTime;
    @SerializedName("radar")
    public Radar radar;
    @SerializedName("satellite")
    public Satellite satellite;

    public static final class Radar {
        @SerializedName("past")
        public List<RadarItem> past;
        @SerializedName("nowcast")
        public List<RadarItem> nowcast;

        public List<RadarItem> getPast() {
            return past;
        }

        public List<RadarItem> getNowcast() {
            return nowcast;
        }
    }

    public static final class Satellite {
        @SerializedName("infrared")
        public List<RadarItem> infrared;

        public List<RadarItem> getInfrared() {
            return infrared;
        }
    }

    public long getGeneratedTime() {
        return generatedTime;
    }

    public Radar getRadar() {
        return radar;
    }

    public Satellite getSatellite() {
        return satellite;
    }
}
