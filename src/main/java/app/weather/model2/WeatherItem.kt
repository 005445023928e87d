/*
 * Holds one weather record that Gson fills from short JSON keys, alongside transient fields that
 * Gson skips and other code sets. The secondary constructor takes the 28 values that copy() passes
 * on. The transient scales, weather codes and cached lunar text are not among them, so a copy
 * starts those at their defaults. Two values are computed on first read and cached in their
 * backing fields: the date text, from the current time, and the lunar text, from observedCalendar.
 * isNightWeather() reads the lunar text and stores its answer in nightFlag, and equals() and
 * hashCode() call both, so comparing or hashing an item can fill those caches.
 */
package app.weather.model2

import com.google.gson.annotations.SerializedName
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The no-argument primary constructor leaves every field at its default, giving Gson an instance
 * to populate; the secondary constructor chains to it before assigning.
 */
class WeatherItem2() {

    /**
     * The three temperature level ints are printed by toString() but are neither compared by
     * equals() nor hashed.
     */
    @SerializedName("tlv")
    var tempLevel: Int = 0

    @SerializedName("thlv")
    var tempHighLevel: Int = 0

    @SerializedName("tllv")
    var tempLowLevel: Int = 0

    @SerializedName("t")
    var temperature: CharSequence = ""

    @SerializedName("tl")
    var tempLow: CharSequence = ""

    @SerializedName("th")
    var tempHigh: CharSequence = ""

    @SerializedName("wc")
    var windChill: CharSequence = ""

    @SerializedName("wcn")
    var windChillLabel: CharSequence = ""

    @SerializedName("wn")
    var windName: CharSequence = ""

    @SerializedName("wnn")
    var windNameLabel: CharSequence = ""

    @SerializedName("hu")
    var humidity: CharSequence = ""

    @SerializedName("pr")
    var pressure: CharSequence = ""

    @SerializedName("wd")
    var windDirection: CharSequence = ""

    @SerializedName("wi")
    var windSpeed: CharSequence = ""

    @SerializedName("wlv")
    var windLevel: Int = 0

    @SerializedName("uv")
    var uvIndex: CharSequence = ""

    @SerializedName("aqilv")
    var airQualityLevel: Int = 0

    @SerializedName("aqi")
    var airQualityIndex: CharSequence = ""

    @SerializedName("vis")
    var visibility: CharSequence = ""

    @SerializedName("srt")
    var sunrise: CharSequence = ""

    @SerializedName("sst")
    var sunset: CharSequence = ""

    @Transient
    var extraInfo: CharSequence = ""

    @Transient
    var observedAt: Date? = null

    @Transient
    var observedCalendar: Calendar? = null

    @SerializedName("h")
    var hourlyNote: CharSequence = ""

    @SerializedName("d")
    var dayName: CharSequence = ""

    // Falls back to the current date, formatted, when empty.
    @SerializedName("d")
    var dateText: CharSequence = ""
        get() {
            if (field.isNullOrEmpty()) {
                // The pattern is decoded on each fill, and the time is the current instant in the
                // default time zone. The result is stored in the field, so later reads keep that
                // first date even after midnight until something assigns the field again.
                field = SimpleDateFormat(StringDecoder.decodeString(byteArrayOf(), 4))
                    .run { format(Calendar.getInstance().time) }
            }
            return field
        }

    @SerializedName("lifeLv")
    var lifeLevel: CharSequence = ""

    @SerializedName("coldLv")
    var coldLevel: CharSequence = ""

    @SerializedName("")
    var extraIndex: CharSequence = ""

    /**
     * windScale and dressingScale are not constructor parameters, so copy() leaves them at 0.
     * windScale appears in toString() but not in equals(), and dressingScale appears in neither.
     */
    @Transient
    var windScale: Int = 0

    @SerializedName("dressingLv")
    var dressingLevel: CharSequence = ""

    @Transient
    var dressingScale: Int = 0

    @Transient
    var nightFlag: Boolean = false

    /**
     * Neither code is taken by the constructor or compared by equals(), so a copy starts them
     * empty, and two items that differ only in these codes are equal.
     */
    @Transient
    var weatherCode: String = ""

    @Transient
    var nightWeatherCode: String = ""

    /**
     * Cache behind getLunarDate(): an empty value means not yet derived, and setLunarDate() writes
     * it directly.
     */
    @Transient
    private var _lunarDate: String = ""

    constructor(
        tempLevel: Int,
        tempHighLevel: Int,
        tempLowLevel: Int,
        temperature: CharSequence,
        tempLow: CharSequence,
        tempHigh: CharSequence,
        windChill: CharSequence,
        windName: CharSequence,
        humidity: CharSequence,
        pressure: CharSequence,
        windDirection: CharSequence,
        windSpeed: CharSequence,
        windLevel: Int,
        uvIndex: CharSequence,
        airQualityLevel: Int,
        airQualityIndex: CharSequence,
        visibility: CharSequence,
        sunrise: CharSequence,
        sunset: CharSequence,
        extraInfo: CharSequence,
        observedAt: Date?,
        observedCalendar: Calendar?,
        hourlyNote: CharSequence,
        dayName: CharSequence,
        lifeLevel: CharSequence,
        coldLevel: CharSequence,
        extraIndex: CharSequence,
        dressingLevel: CharSequence
    ) : this() {
        // Each argument is assigned as is, so the Date and Calendar objects are shared with the
        // caller, not cloned. dateText, the scales, flags, codes and _lunarDate keep their
        // defaults.
        this.tempLevel = tempLevel
        this.tempHighLevel = tempHighLevel
        this.tempLowLevel = tempLowLevel
        this.temperature = temperature
        this.tempLow = tempLow
        this.tempHigh = tempHigh
        this.windChill = windChill
        this.windName = windName
        this.humidity = humidity
        this.pressure = pressure
        this.windDirection = windDirection
        this.windSpeed = windSpeed
        this.windLevel = windLevel
        this.uvIndex = uvIndex
        this.airQualityLevel = airQualityLevel
        this.airQualityIndex = airQualityIndex
        this.visibility = visibility
        this.sunrise = sunrise
        this.sunset = sunset
        this.extraInfo = extraInfo
        this.observedAt = observedAt
        this.observedCalendar = observedCalendar
        this.hourlyNote = hourlyNote
        this.dayName = dayName
        this.lifeLevel = lifeLevel
        this.coldLevel = coldLevel
        this.extraIndex = extraIndex
        this.dressingLevel = dressingLevel
    }

    fun copy(): WeatherItem2 {
        // Shallow copy: the CharSequence values and the observedAt and observedCalendar objects
        // are the same references, so mutating the Calendar through one item changes it for the
        // other. _lunarDate is not passed, so the copy derives its own lunar text on first use.
        return WeatherItem2(
            tempLevel, tempHighLevel, tempLowLevel, temperature, tempLow, tempHigh, windChill, windName, humidity,
            pressure, windDirection, windSpeed, windLevel, uvIndex, airQualityLevel, airQualityIndex, visibility,
            sunrise, sunset, extraInfo, observedAt, observedCalendar, hourlyNote, dayName, lifeLevel, coldLevel,
            extraIndex, dressingLevel
        )
    }

    // Derived from observedCalendar when not set.
    fun getLunarDate(): String {
        if (_lunarDate.isNullOrEmpty()) {
            // With a null calendar the cache stays empty and every later call tries again. An
            // empty result from relativeDayName likewise leaves the value to be recomputed on the
            // next call.
            observedCalendar?.let {
                _lunarDate = WeatherTimeUtils.relativeDayName(it)
            }
        }
        return _lunarDate
    }

    fun setLunarDate(calendar: String) {
        // Passing an empty string clears the cache, so the next getLunarDate() derives the value
        // again from observedCalendar.
        _lunarDate = calendar
    }

    fun isNightWeather(): Boolean {
        // The lunar text is matched by string equality against three values, decoded on every
        // call, and any match means night. nightFlag is overwritten each time, so it only reflects
        // the lunar text as of the latest call.
        nightFlag = when (getLunarDate()) {
            StringDecoder.decodeString(byteArrayOf(), 100) -> true
            StringDecoder.decodeString(byteArrayOf(), 155) -> true
            Base64Decryptor.decodeString(byteArrayOf(), 85) -> true
            else -> false
        }
        return nightFlag
    }

    override fun toString(): String {
        // The labels are decoded anew on every call, and each field is appended via string
        // concatenation, so a null observedAt or observedCalendar prints as null. windScale is
        // printed even though equals() ignores it, and the text ends with a closing parenthesis.
        return StringDecoder.decodeString(byteArrayOf(), 168) + tempLevel +
                StringDecoder.decodeString(byteArrayOf(), 203) + tempHighLevel +
                Base64Decryptor.decodeString(byteArrayOf(), 39) + tempLowLevel +
                Base64Decryptor.decodeString(byteArrayOf(), 210) + temperature +
                StringDecoder.decodeString(byteArrayOf(), 48) + tempLow +
                StringDecoder.decodeString(byteArrayOf(), 25) + tempHigh +
                Base64Decryptor.decodeString(byteArrayOf(), 17) + windChill +
                StringDecoder.decodeString(byteArrayOf(), 170) + windName +
                StringDecoder.decodeString(byteArrayOf(), 45) + windScale +
                Base64Decryptor.decodeString(byteArrayOf(), 117) + humidity +
                Base64Decryptor.decodeString(byteArrayOf(), 25) + pressure +
                StringDecoder.decodeString(byteArrayOf(), 23) + windDirection +
                Base64Decryptor.decodeString(byteArrayOf(), 142) + windSpeed +
                Base64Decryptor.decodeString(byteArrayOf(), 204) + windLevel +
                StringDecoder.decodeString(byteArrayOf(), 227) + uvIndex +
                Base64Decryptor.decodeString(byteArrayOf(), 53) + airQualityLevel +
                Base64Decryptor.decodeString(byteArrayOf(), 224) + airQualityIndex +
                StringDecoder.decodeString(byteArrayOf(), 95) + visibility +
                StringDecoder.decodeString(byteArrayOf(), 75) + sunrise +
                Base64Decryptor.decodeString(byteArrayOf(), 108) + sunset +
                Base64Decryptor.decodeString(byteArrayOf(), 246) + extraInfo +
                StringDecoder.decodeString(byteArrayOf(), 253) + observedAt +
                StringDecoder.decodeString(byteArrayOf(), 144) + observedCalendar +
                Base64Decryptor.decodeString(byteArrayOf(), 148) + hourlyNote +
                Base64Decryptor.decodeString(byteArrayOf(), 21) + dayName +
                Base64Decryptor.decodeString(byteArrayOf(), 169) + lifeLevel +
                Base64Decryptor.decodeString(byteArrayOf(), 229) + coldLevel +
                StringDecoder.decodeString(byteArrayOf(), 238) + extraIndex +
                StringDecoder.decodeString(byteArrayOf(), 130) + dressingLevel +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means an instance of a subclass never equals a WeatherItem2, which
        // keeps equals() symmetric.
        if (javaClass != other?.javaClass) return false

        other as WeatherItem2

        // CharSequence fields use the equals() of their runtime type, so a String and a
        // StringBuilder holding the same characters are unequal.
        if (temperature != other.temperature) return false
        if (tempLow != other.tempLow) return false
        if (tempHigh != other.tempHigh) return false
        if (windChill != other.windChill) return false
        if (windName != other.windName) return false
        if (humidity != other.humidity) return false
        if (pressure != other.pressure) return false
        if (windDirection != other.windDirection) return false
        if (windSpeed != other.windSpeed) return false
        if (windLevel != other.windLevel) return false
        if (uvIndex != other.uvIndex) return false
        if (airQualityLevel != other.airQualityLevel) return false
        if (airQualityIndex != other.airQualityIndex) return false
        if (visibility != other.visibility) return false
        if (sunrise != other.sunrise) return false
        if (sunset != other.sunset) return false
        if (extraInfo != other.extraInfo) return false
        if (observedAt != other.observedAt) return false
        if (observedCalendar != other.observedCalendar) return false
        if (hourlyNote != other.hourlyNote) return false
        if (dayName != other.dayName) return false
        if (lifeLevel != other.lifeLevel) return false
        if (coldLevel != other.coldLevel) return false
        // These calls may fill _lunarDate and rewrite nightFlag on both objects, so equals() has
        // side effects, and the outcome can depend on observedCalendar at the moment of the first
        // comparison.
        if (getLunarDate() != other.getLunarDate()) return false
        if (isNightWeather() != other.isNightWeather()) return false
        if (extraIndex != other.extraIndex) return false
        if (dressingLevel != other.dressingLevel) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same fields equals() compares, in the same order, so equal items get equal
        // hashes. Each step computes 31 * result + h, with ints added as is, a null Date or
        // Calendar counting as 0, and overflow wrapping. For example, a result of 2 followed by
        // windLevel 3 gives 31 * 2 + 3 = 65.
        var result = temperature.hashCode()
        result = 31 * result + tempLow.hashCode()
        result = 31 * result + tempHigh.hashCode()
        result = 31 * result + windChill.hashCode()
        result = 31 * result + windName.hashCode()
        result = 31 * result + humidity.hashCode()
        result = 31 * result + pressure.hashCode()
        result = 31 * result + windDirection.hashCode()
        result = 31 * result + windSpeed.hashCode()
        result = 31 * result + windLevel
        result = 31 * result + uvIndex.hashCode()
        result = 31 * result + airQualityLevel
        result = 31 * result + airQualityIndex.hashCode()
        result = 31 * result + visibility.hashCode()
        result = 31 * result + sunrise.hashCode()
        result = 31 * result + sunset.hashCode()
        result = 31 * result + extraInfo.hashCode()
        result = 31 * result + (observedAt?.hashCode() ?: 0)
        result = 31 * result + (observedCalendar?.hashCode() ?: 0)
        result = 31 * result + hourlyNote.hashCode()
        result = 31 * result + dayName.hashCode()
        result = 31 * result + lifeLevel.hashCode()
        result = 31 * result + coldLevel.hashCode()
        result = 31 * result + getLunarDate().hashCode()
        // Boolean.hashCode() is 1231 for true and 1237 for false, and this call also rewrites
        // nightFlag.
        result = 31 * result + isNightWeather().hashCode()
        result = 31 * result + extraIndex.hashCode()
        result = 31 * result + dressingLevel.hashCode()
        return result
    }
}
