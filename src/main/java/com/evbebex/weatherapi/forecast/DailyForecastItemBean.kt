/*
 * Holds one day of a weather forecast, mapped from JSON keys through Gson @SerializedName
 * annotations and made Parcelable so it can be passed between Android components. Nested beans
 * cover sun and moon times, temperature ranges, day and night conditions, degree days and
 * air-and-pollen entries. Every class rebuilds itself in its private constructor: property
 * initializers read the Parcel in declaration order, and writeToParcel writes the same fields in
 * the same order, so the two must always change together. Derived getters turn the raw values into
 * display values by converting seconds to milliseconds, picking or converting Celsius and
 * Fahrenheit from a unit type, rounding, and looking up air-and-pollen entries by name.
 */
package com.evbebex.weatherapi.forecast

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evbebex.weatherapi.UnitValueBean
import com.evbebex.weatherapi.Units
import com.evbebex.weatherapi.WindBean
import com.evbebex.weatherapi.WindUnitsBean
import java.util.concurrent.TimeUnit
import utils.ViewUtils

/**
 * The private constructor is reached here only through CREATOR; each property initializer below
 * consumes the next value from the parcel, so the property order is the parcel layout.
 */
class DailyForecastItemBean private constructor(parcel: Parcel) : Parcelable {
    /**
     * One named entry of the air-and-pollen list; the initializers read name, value, category,
     * categoryValue and type in that order.
     */
    class AirAndPollenBean private constructor(parcel: Parcel) : Parcelable {
        @SerializedName("Name")
        var name: String? = parcel.readString()

        @SerializedName("Value")
        var value: Int = parcel.readInt()

        @SerializedName("Category")
        var category: String? = parcel.readString()

        @SerializedName("CategoryValue")
        var categoryValue: Int = parcel.readInt()

        @SerializedName("Type")
        var type: String? = parcel.readString()

        override fun toString(): String {
            return "AirAndPollenBean{" +
                    "name='" + name + '\'' +
                    ", value=" + value +
                    ", category='" + category + '\'' +
                    ", categoryValue=" + categoryValue +
                    ", type='" + type + '\'' +
                    '}'
        }

        /**
         * Zero because none of the fields hold file descriptors, so no special contents flag is
         * needed.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Must mirror the initializer order exactly; swapping two writes would misalign every
         * later read rather than fail.
         */
        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeString(name)
            parcel.writeInt(value)
            parcel.writeString(category)
            parcel.writeInt(categoryValue)
            parcel.writeString(type)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AirAndPollenBean> =
                object : Parcelable.Creator<AirAndPollenBean> {
                    override fun createFromParcel(parcel: Parcel): AirAndPollenBean {
                        return AirAndPollenBean(parcel)
                    }

                    // Returns an array of the requested size filled with nulls, e.g. 3 gives three
                    // null slots.
                    override fun newArray(i: Int): Array<AirAndPollenBean?> {
                        return arrayOfNulls<AirAndPollenBean>(i)
                    }
                }
        }
    }

    /**
     * Conditions for one half of the day; the outer class uses it for both the day and night
     * fields.
     */
    class DayBean private constructor(parcel: Parcel) : Parcelable {
        @SerializedName("Icon")
        var icon: Int = parcel.readInt()

        @SerializedName("IconPhrase")
        var iconPhrase: String? = parcel.readString()

        @SerializedName("ShortPhrase")
        var shortPhrase: String? = parcel.readString()

        @SerializedName("LongPhrase")
        var longPhrase: String? = parcel.readString()

        @SerializedName("PrecipitationProbability")
        var precipitationProbability: Int = parcel.readInt()

        @SerializedName("ThunderstormProbability")
        var thunderstormProbability: Int = parcel.readInt()

        @SerializedName("RainProbability")
        var rainProbability: Int = parcel.readInt()

        @SerializedName("SnowProbability")
        var snowProbability: Int = parcel.readInt()

        @SerializedName("IceProbability")
        var iceProbability: Int = parcel.readInt()

        /**
         * Declared without an initializer so the init block below can assign it at this exact
         * point in the read sequence.
         */
        @SerializedName("Wind")
        lateinit var wind: WindUnitsBean

        @SerializedName("WindGust")
        lateinit var windGust: WindUnitsBean

        /**
         * Kotlin runs initializers and init blocks in source order, so wind and windGust are read
         * after iceProbability and before totalLiquid, matching writeToParcel. The !! makes a
         * parcel carrying null for either value throw instead of yielding a partly built bean.
         */
        init {
            wind = parcel.readParcelable(WindBean::class.java.classLoader)!!
            windGust = parcel.readParcelable(WindBean::class.java.classLoader)!!
        }

        /**
         * A null written by writeParcelable comes back as null here, so the liquid, rain, snow and
         * ice amounts may each be absent.
         */
        @SerializedName("TotalLiquid")
        var totalLiquid: UnitValueBean? = parcel.readParcelable(UnitValueBean::class.java.classLoader)

        @SerializedName("Rain")
        var rain: UnitValueBean? = parcel.readParcelable(UnitValueBean::class.java.classLoader)

        @SerializedName("Snow")
        var snow: UnitValueBean? = parcel.readParcelable(UnitValueBean::class.java.classLoader)

        @SerializedName("Ice")
        var ice: UnitValueBean? = parcel.readParcelable(UnitValueBean::class.java.classLoader)

        @SerializedName("HoursOfPrecipitation")
        var hoursOfPrecipitation: Float = parcel.readFloat()

        @SerializedName("HoursOfRain")
        var hoursOfRain: Float = parcel.readFloat()

        @SerializedName("HoursOfSnow")
        var hoursOfSnow: Float = parcel.readFloat()

        @SerializedName("HoursOfIce")
        var hoursOfIce: Float = parcel.readFloat()

        @SerializedName("CloudCover")
        var cloudCover: Int = parcel.readInt()

        /**
         * Decimal text of the numeric icon, e.g. icon 7 gives "7"; dayIcon and nightIcon read it.
         */
        val iconString: String
            get() = icon.toString()

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Order here is the contract with the initializers above, including wind and windGust
         * between iceProbability and totalLiquid.
         */
        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeInt(icon)
            parcel.writeString(iconPhrase)
            parcel.writeString(shortPhrase)
            parcel.writeString(longPhrase)
            parcel.writeInt(precipitationProbability)
            parcel.writeInt(thunderstormProbability)
            parcel.writeInt(rainProbability)
            parcel.writeInt(snowProbability)
            parcel.writeInt(iceProbability)
            parcel.writeParcelable(wind, i)
            parcel.writeParcelable(windGust, i)
            parcel.writeParcelable(totalLiquid, i)
            parcel.writeParcelable(rain, i)
            parcel.writeParcelable(snow, i)
            parcel.writeParcelable(ice, i)
            parcel.writeFloat(hoursOfPrecipitation)
            parcel.writeFloat(hoursOfRain)
            parcel.writeFloat(hoursOfSnow)
            parcel.writeFloat(hoursOfIce)
            parcel.writeInt(cloudCover)
        }

        override fun toString(): String {
            return "DayBean{" +
                    "icon=" + icon +
                    ", iconPhrase='" + iconPhrase + '\'' +
                    ", shortPhrase='" + shortPhrase + '\'' +
                    ", longPhrase='" + longPhrase + '\'' +
                    ", precipitationProbability=" + precipitationProbability +
                    ", thunderstormProbability=" + thunderstormProbability +
                    ", rainProbability=" + rainProbability +
                    ", snowProbability=" + snowProbability +
                    ", iceProbability=" + iceProbability +
                    ", Wind=" + this.wind +
                    ", WindGust=" + this.windGust +
                    ", totalLiquid=" + totalLiquid +
                    ", rain=" + rain +
                    ", snow=" + snow +
                    ", ice=" + ice +
                    ", hoursOfPrecipitation=" + hoursOfPrecipitation +
                    ", hoursOfRain=" + hoursOfRain +
                    ", hoursOfSnow=" + hoursOfSnow +
                    ", hoursOfIce=" + hoursOfIce +
                    ", cloudCover=" + cloudCover +
                    '}'
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DayBean> = object : Parcelable.Creator<DayBean> {
                override fun createFromParcel(parcel: Parcel): DayBean {
                    return DayBean(parcel)
                }

                override fun newArray(i: Int): Array<DayBean?> {
                    return arrayOfNulls<DayBean>(i)
                }
            }
        }
    }

    /**
     * Heating and cooling degree-day values, each nullable and read and written in that order.
     */
    class DegreeDaySummaryBean private constructor(parcel: Parcel) : Parcelable {
        @SerializedName("Heating")
        var heating: UnitValueBean? = parcel.readParcelable(UnitValueBean::class.java.classLoader)

        @SerializedName("Cooling")
        var cooling: UnitValueBean? = parcel.readParcelable(UnitValueBean::class.java.classLoader)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeParcelable(heating, i)
            parcel.writeParcelable(cooling, i)
        }

        override fun toString(): String {
            return "DegreeDaySummaryBean{heating=$heating, cooling=$cooling}"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DegreeDaySummaryBean> =
                object : Parcelable.Creator<DegreeDaySummaryBean> {
                    override fun createFromParcel(parcel: Parcel): DegreeDaySummaryBean {
                        return DegreeDaySummaryBean(parcel)
                    }

                    override fun newArray(i: Int): Array<DegreeDaySummaryBean?> {
                        return arrayOfNulls<DegreeDaySummaryBean>(i)
                    }
                }
        }
    }

    /**
     * Rise and set data shared by the sun and moon fields; the epoch fields hold seconds, and the
     * millisecond getters multiply by 1000.
     */
    class RiseSetBean private constructor(parcel: Parcel) : Parcelable {
        @SerializedName("Rise")
        var rise: String? = parcel.readString()

        /**
         * Seconds; the setter is private, so outside code can change it only through
         * setEpochRise(Int).
         */
        @SerializedName("EpochRise")
        var epochRise: Long = parcel.readLong()
            private set

        @SerializedName("Set")
        var set: String? = parcel.readString()

        /**
         * Private, so callers reach it only through epochSetMillies or getEpochSet, both of which
         * return milliseconds.
         */
        @SerializedName("EpochSet")
        private var epochSet: Long = parcel.readLong()

        @SerializedName("Phase")
        var moonPhase: String? = parcel.readString()

        @SerializedName("Age")
        var moonAge: Int = parcel.readInt()

        /**
         * Seconds times 1000, e.g. epochRise 3600 gives 3,600,000.
         */
        val epochRiseMillies: Long
            get() = epochRise * 1000

        val epochSetMillies: Long
            get() = epochSet * 1000

        // Returns milliseconds, the same as epochSetMillies
        fun getEpochSet(): Long {
            return epochSet * 1000
        }

        /**
         * Takes an Int and widens it, storing seconds like the parsed value, not the milliseconds
         * the getters return.
         */
        fun setEpochRise(epochRise: Int) {
            this.epochRise = epochRise.toLong()
        }

        fun setEpochSet(epochSet: Int) {
            this.epochSet = epochSet.toLong()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Same order as the initializers: rise, epochRise, set, epochSet, moonPhase, moonAge.
         */
        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeString(rise)
            parcel.writeLong(epochRise)
            parcel.writeString(set)
            parcel.writeLong(epochSet)
            parcel.writeString(moonPhase)
            parcel.writeInt(moonAge)
        }

        /**
         * Lists only the rise and set fields, with the epochs in raw seconds; moonPhase and
         * moonAge are left out.
         */
        override fun toString(): String {
            return "RiseSetBean{" +
                    "rise='" + rise + '\'' +
                    ", epochRise=" + epochRise +
                    ", set='" + set + '\'' +
                    ", epochSet=" + epochSet +
                    '}'
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RiseSetBean> =
                object : Parcelable.Creator<RiseSetBean> {
                    override fun createFromParcel(parcel: Parcel): RiseSetBean {
                        return RiseSetBean(parcel)
                    }

                    override fun newArray(i: Int): Array<RiseSetBean?> {
                        return arrayOfNulls<RiseSetBean>(i)
                    }
                }
        }
    }

    /**
     * Minimum and maximum readings, each a UnitValueBean that carries its own unitType, so the two
     * may come in different units.
     */
    class TemperatureBean private constructor(parcel: Parcel) : Parcelable {
        @SerializedName("Minimum")
        var minimum: UnitValueBean? = parcel.readParcelable(UnitValueBean::class.java.classLoader)

        @SerializedName("Maximum")
        var maximum: UnitValueBean? = parcel.readParcelable(UnitValueBean::class.java.classLoader)

        /**
         * With unitType 17 the stored value is returned directly; for any other type it is
         * converted from maxTempF, and a missing maximum yields 0. maxTempF in turn converts from
         * this getter when the type is not 18, so the pair ends only when unitType is 17 or 18,
         * and a null value throws at the !!.
         */
        val maxTempC: Float
            get() {
                val number: Number
                if (this.maximum != null) {
                    number = if (this.maximum!!.unitType == 17) {
                        this.maximum!!.value!!.toFloat()
                    } else {
                        Units.fahrenheitToCelsius(maxTempF)
                    }
                } else {
                    number = 0.0f
                }
                return number.toFloat()
            }

        /**
         * Mirror of maxTempC: with unitType 18 the value is returned as is, e.g. value 86 gives 86
         * here and fahrenheitToCelsius(86) for maxTempC; with type 17 the Celsius value goes
         * through celsiusToFahrenheit.
         */
        val maxTempF: Float
            get() {
                val float: Float = if (this.maximum != null) {
                    if (this.maximum!!.unitType == 18) {
                        this.maximum!!.value!!.toFloat()
                    } else {
                        Units.celsiusToFahrenheit(maxTempC)
                    }
                } else {
                    0f
                }
                return float
            }

        /**
         * Same selection as maxTempC applied to the minimum, paired with minTempF, with 0 when the
         * minimum is missing.
         */
        val minTempC: Float
            get() {
                val number: Number
                if (this.minimum != null) {
                    number = if (this.minimum!!.unitType == 17) {
                        this.minimum!!.value!!.toFloat()
                    } else {
                        Units.fahrenheitToCelsius(minTempF)
                    }
                } else {
                    number = 0.0f
                }
                return number.toFloat()
            }

        val minTempF: Float
            get() {
                val float: Float = if (this.minimum != null) {
                    if (this.minimum!!.unitType == 18) {
                        this.minimum!!.value!!.toFloat()
                    } else {
                        Units.celsiusToFahrenheit(minTempC)
                    }
                } else {
                    0f
                }
                return float
            }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeParcelable(minimum, i)
            parcel.writeParcelable(maximum, i)
        }

        override fun toString(): String {
            return "TemperatureBean{" +
                    "minimum=" + minimum +
                    ", maximum=" + maximum +
                    '}'
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TemperatureBean> =
                object : Parcelable.Creator<TemperatureBean> {
                    override fun createFromParcel(parcel: Parcel): TemperatureBean {
                        return TemperatureBean(parcel)
                    }

                    override fun newArray(i: Int): Array<TemperatureBean?> {
                        return arrayOfNulls<TemperatureBean>(i)
                    }
                }
        }
    }

    /**
     * Text form of the forecast time; dateTimeForZore reads the clock time and offset out of it.
     */
    @SerializedName("Date")
    var date: String? = parcel.readString()

    /**
     * Seconds since the epoch; epochDateMillis multiplies it by 1000.
     */
    @SerializedName("EpochDate")
    var epochDate: Long = parcel.readLong()

    /**
     * Non-null: the !! on this and the following non-null beans throws if the parcel held null at
     * that position.
     */
    @SerializedName("Sun")
    var sun: RiseSetBean = parcel.readParcelable(RiseSetBean::class.java.classLoader)!!

    @SerializedName("Moon")
    var moon: RiseSetBean = parcel.readParcelable(RiseSetBean::class.java.classLoader)!!

    @SerializedName("Temperature")
    var temperature: TemperatureBean = parcel.readParcelable(TemperatureBean::class.java.classLoader)!!

    @SerializedName("RealFeelTemperature")
    var realFeelTemperature: TemperatureBean  = parcel.readParcelable(TemperatureBean::class.java.classLoader)!!

    /**
     * The only nullable TemperatureBean, and none of the derived getters below read it.
     */
    @SerializedName("RealFeelTemperatureShade")
    var realFeelTemperatureShade: TemperatureBean? = parcel.readParcelable(TemperatureBean::class.java.classLoader)

    @SerializedName("HoursOfSun")
    var hoursOfSun: Float = parcel.readFloat()

    @SerializedName("DegreeDaySummary")
    var degreeDaySummary: DegreeDaySummaryBean? = parcel.readParcelable(DegreeDaySummaryBean::class.java.classLoader)

    @SerializedName("Day")
    var day: DayBean = parcel.readParcelable(DayBean::class.java.classLoader)!!

    @SerializedName("Night")
    var night: DayBean = parcel.readParcelable(DayBean::class.java.classLoader)!!

    /**
     * createTypedArrayList returns null when writeTypedList was given a null list, so the list
     * stays nullable after a round trip.
     */
    @SerializedName("AirAndPollen")
    var airAndPollen: List<AirAndPollenBean>? = parcel.createTypedArrayList(AirAndPollenBean.CREATOR)

    /**
     * Linear scan that returns the first entry whose name equals key, or null if none does; the !!
     * throws on a null list, so callers check for null first.
     */
    private fun getAirBeanByKey(key: String): AirAndPollenBean? {
        for (airAndPollenBean in this.airAndPollen!!) {
            if (airAndPollenBean.name == key) {
                return airAndPollenBean
            }
        }
        return null
    }

    /**
     * Moves epochDateMillis back by the hours, minutes and seconds found between the "T" and the
     * offset sign in date. For text like "<day>T07:30:15+02:00" it subtracts 25,200,000 +
     * 1,800,000 + 15,000 = 27,015,000 ms. If date is null or the time cannot be located, the plain
     * epochDateMillis is returned.
     */
    val dateTimeForZore: Long
        get() {
            var longValue: Long? = null
            if (date != null) {
                // "T" is matched ignoring case, so a lowercase "t" also counts; the sign search
                // starts from that index.
                val indexOf = date?.indexOf("T", 0, true)
                // A "-" after the T is tried first, and "+" is searched only when no "-" follows
                // it, so an offset like "Z" leaves indexOf2 at -1.
                var indexOf2 = date?.indexOf("-", indexOf!!)
                if (indexOf2 == -1) {
                    indexOf2 = date!!.indexOf("+", indexOf!!)
                }
                // Requires a T that is not the first character and a sign after it; a missing T
                // gives -1, and a missing sign gives -1, which is never greater than the T index,
                // so both fall through to the fallback.
                if (1 <= indexOf!! && indexOf < indexOf2!!) {
                    var substringListFromArray = date!!.substring(indexOf + 1, indexOf2) .split(":")
                    // Only an exact hh:mm:ss split is used; any other part count keeps longValue
                    // null, while non-numeric parts make toLong throw.
                    if (substringListFromArray.size == 3) {
                        val epochDateMillis =
                            this.epochDateMillis - TimeUnit.HOURS.toMillis(substringListFromArray[0].toLong())
                        longValue =
                            -TimeUnit.SECONDS.toMillis(substringListFromArray[2].toLong()) + (epochDateMillis - TimeUnit.MINUTES.toMillis(
                                substringListFromArray[1].toLong()
                            ))
                    }
                }
            }
            // Falls back to the unadjusted epoch milliseconds whenever parsing did not produce a
            // value.
            return (longValue ?: epochDateMillis)
        }

    /**
     * Null when the list is null or empty, or when no entry is named "AirQuality".
     */
    val airQuality: AirAndPollenBean?
        get() = if (this.airAndPollen == null || this.airAndPollen!!.isEmpty()) {
            null
        } else {
            getAirBeanByKey(AIR_AND_POLLEN_AQ)
        }

    /**
     * Same lookup as airQuality, using the "UVIndex" entry name.
     */
    val uvIndex: AirAndPollenBean?
        get() = if (this.airAndPollen == null || this.airAndPollen!!.isEmpty()) {
            null
        } else {
            getAirBeanByKey(AIR_AND_POLLEN_UVINDEX)
        }

    /**
     * Whole-degree display values, rounded through ViewUtils.round from the unit-resolving
     * TemperatureBean getters.
     */
    val tempMinC: Int
        get() = ViewUtils.round(this.temperature.minTempC)

    val tempMaxC: Int
        get() = ViewUtils.round(this.temperature.maxTempC)

    val tempMinF: Int
        get() = ViewUtils.round(this.temperature.minTempF)

    val tempMaxF: Int
        get() = ViewUtils.round(this.temperature.maxTempF)

    /**
     * Rounded to an Int first and then widened, so these Floats always hold whole numbers, e.g.
     * 21.6 rounds and comes back as a whole-number Float.
     */
    val realFeelTempMinC: Float
        get() = ViewUtils.round(this.realFeelTemperature.minTempC).toFloat()

    val realFeelTempMaxC: Float
        get() = ViewUtils.round(this.realFeelTemperature.maxTempC).toFloat()

    val realFeelTempMinF: Float
        get() = ViewUtils.round(this.realFeelTemperature.minTempF).toFloat()

    val realFeelTempMaxF: Float
        get() = ViewUtils.round(this.realFeelTemperature.maxTempF).toFloat()

    val dayIcon: String
        get() = this.day.iconString

    /**
     * Empty string instead of null when the day phrase is missing, so callers need no null check.
     */
    val dayDesc: String
        get() = this.day.iconPhrase ?: ""

    /**
     * Taken from the day half only; the night half's probability is not consulted.
     */
    val precipitationProbability: Int
        get() = this.day.precipitationProbability

    val nightIcon: String
        get() = this.night.iconString

    val nightDesc: String
        get() = this.night.iconPhrase ?: ""

    /**
     * Seconds to milliseconds, the base value that dateTimeForZore adjusts.
     */
    val epochDateMillis: Long
        get() = this.epochDate * 1000

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order matches the property initializers from date through airAndPollen; any new field
     * must be added at the same position in both places.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(date)
        parcel.writeLong(epochDate)
        parcel.writeParcelable(sun, i)
        parcel.writeParcelable(moon, i)
        parcel.writeParcelable(temperature, i)
        parcel.writeParcelable(realFeelTemperature, i)
        parcel.writeParcelable(realFeelTemperatureShade, i)
        parcel.writeFloat(hoursOfSun)
        parcel.writeParcelable(degreeDaySummary, i)
        parcel.writeParcelable(day, i)
        parcel.writeParcelable(night, i)
        // A null list is written as a marker that createTypedArrayList reads back as null.
        parcel.writeTypedList(airAndPollen)
    }

    /**
     * The label reads DailyForecastBean rather than the class name; a null airAndPollen prints as
     * "null" because contentToString accepts a nullable array.
     */
    override fun toString(): String {
        return "DailyForecastBean{" +
                "date='" + date + '\'' +
                ", epochDate=" + epochDate +
                ", sun=" + sun +
                ", moon=" + moon +
                ", temperature=" + temperature +
                ", realFeelTemperature=" + realFeelTemperature +
                ", realFeelTemperatureShade=" + realFeelTemperatureShade +
                ", hoursOfSun=" + hoursOfSun +
                ", degreeDaySummary=" + degreeDaySummary +
                ", dayWeather=" + day +
                ", nightWeather=" + night +
                ", airAndPollen=" + airAndPollen?.toTypedArray().contentToString() +
                '}'
    }

    companion object {
        /**
         * Names compared against AirAndPollenBean.name; only AIR_AND_POLLEN_AQ and
         * AIR_AND_POLLEN_UVINDEX are looked up by the getters here.
         */
        const val AIR_AND_POLLEN_AQ: String = "AirQuality"
        const val AIR_AND_POLLEN_GRASS: String = "Grass"
        const val AIR_AND_POLLEN_MOLD: String = "Mold"
        const val AIR_AND_POLLEN_RAGWEED: String = "Ragweed"
        const val AIR_AND_POLLEN_TREE: String = "Tree"
        const val AIR_AND_POLLEN_UVINDEX: String = "UVIndex"

        /**
         * Entry point for unparceling; it passes the parcel straight to the private constructor.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DailyForecastItemBean> =
            object : Parcelable.Creator<DailyForecastItemBean> {
                override fun createFromParcel(parcel: Parcel): DailyForecastItemBean {
                    return DailyForecastItemBean(parcel)
                }

                override fun newArray(i: Int): Array<DailyForecastItemBean?> {
                    return arrayOfNulls<DailyForecastItemBean>(i)
                }
            }
    }
}
