package app.weather.model2

import com.google.gson.annotations.SerializedName as JsonKey
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class WeatherInfo(
    /** 当前温度指数。 */
    @field:JsonKey("tlv")
    var tempLevel: Int = 0,

    /** 最高温度指数。 */
    @field:JsonKey("thlv")
    var tempHighLevel: Int = 0,

    /** 最低温度指数。 */
    @field:JsonKey("tllv")
    var tempLowLevel: Int = 0,

    /** 当前温度。 */
    @field:JsonKey("t")
    var temperature: CharSequence = "",

    /** 最低温度。 */
    @field:JsonKey("tl")
    var tempLow: CharSequence = "",

    /** 最高温度。 */
    @field:JsonKey("th")
    var tempHigh: CharSequence = "",

    /** 体感温度。 */
    @field:JsonKey("wc")
    var windChill: CharSequence = "",

    /** 风速名称。 */
    @field:JsonKey("wn")
    var windName: CharSequence = "",

    /** 湿度。 */
    @field:JsonKey("hu")
    var humidity: CharSequence = "",

    /** 气压。 */
    @field:JsonKey("pr")
    var pressure: CharSequence = "",

    /** 风向。 */
    @field:JsonKey("wd")
    var windDirection: CharSequence = "",

    /** 风速。 */
    @field:JsonKey("wi")
    var windSpeed: CharSequence = "",

    /** 风力等级。 */
    @field:JsonKey("wlv")
    var windLevel: Int = 0,

    /** 紫外线指数。 */
    @field:JsonKey("uv")
    var uvIndex: CharSequence = "",

    /** 空气质量等级。 */
    @field:JsonKey("aqilv")
    var airQualityLevel: Int = 0,

    /** 空气质量指数。 */
    @field:JsonKey("aqi")
    var airQualityIndex: CharSequence = "",

    /** 能见度。 */
    @field:JsonKey("vis")
    var visibility: CharSequence = "",

    /** 日出时间。 */
    @field:JsonKey("srt")
    var sunrise: CharSequence = "",

    /** 日落时间。 */
    @field:JsonKey("sst")
    var sunset: CharSequence = "",

    /** 额外提示信息。 */
    @Transient
    var extraInfo: CharSequence = "",

    /** 观测时间。 */
    @Transient
    var observedAt: Date? = null,

    /** 观测时间的 Calendar 对象。 */
    @Transient
    var observedCalendar: Calendar? = null,

    /** 小时天气提示。 */
    @field:JsonKey("h")
    var hourlyNote: CharSequence = "",

    /** 天气日期。 */
    @field:JsonKey("d")
    var dayName: CharSequence = "",

    /** 生活指数等级。 */
    @field:JsonKey("lifeLv")
    var lifeLevel: CharSequence = "",

    /** 感冒指数等级。 */
    @field:JsonKey("coldLv")
    var coldLevel: CharSequence = "",

    /** 其他指数字段。 */
    @field:JsonKey("")
    var extraIndex: CharSequence = "",

    /** 穿衣指数等级。 */
    @field:JsonKey("dressingLv")
    var dressingLevel: CharSequence = ""
) {
    /** 风力等级。 */
    @Transient
    var windScale: Int = 0

    /** 最近一次 isMatchedWeatherCode() 的结果。 */
    @Transient
    var codeMatched: Boolean = false

    /** 天气代码。 */
    @Transient
    var weatherCode: String = ""

    /** The weather's name: ForecastParser sets it into windChill. */
    val weatherText: CharSequence get() = windChill

    /** 体感温度。 */
    @Transient
    var apparentTemperature: CharSequence = ""

    /**
     * 日期文本，为空时取当前时间格式化。
     */
    @field:JsonKey("d")
    var dateText: CharSequence = ""
        get() {
            // When empty, the current time is formatted with a fixed pattern and stored in the
            // backing field, so every later read returns that same first timestamp rather than a
            // fresh one. Setting the property to empty text makes the next read format the time
            // again.
            if (field.isEmpty()) {
                field = SimpleDateFormat(Base64Decryptor.decrypt(byteArrayOf(), 134)).format(Calendar.getInstance().time)
            }
            return field
        }

    /**
     * 日期文本，为空时由 observedCalendar 计算。
     */
    @Transient
    var lunarDate: String = ""
        get() {
            // The value is computed once, on the first read after observedCalendar is set, and
            // then cached. Changing observedCalendar afterwards leaves the stored text as it was,
            // unless lunarDate is reset to empty.
            if (field.isEmpty()) {
                val calendar = observedCalendar
                // With no calendar the field stays empty, so the result is empty text and the
                // lookup is tried again on the next read.
                if (calendar != null) {
                    field = WeatherTimeUtils.weekDayName(calendar)
                }
            }
            return field
        }

    /** 判断天气代码是否属于指定的几种，并记录结果。 */
    fun isMatchedWeatherCode(): Boolean {
        // A `when` on a String subject compares by equality, so an exact match with any of the
        // three decoded values gives true and everything else, including an empty weatherCode,
        // gives false. The result is written to codeMatched on every call, so that field reflects
        // the weatherCode of the last call only.
        codeMatched = when (weatherCode) {
            StringDecoder.decode(byteArrayOf(), 82) -> true
            Base64Decryptor.decrypt(byteArrayOf(), 163), Base64Decryptor.decrypt(byteArrayOf(), 44) -> true
            else -> false
        }
        return codeMatched
    }

    // The 28 constructor values are passed in declaration order, so the copy gets the same Date
    // and Calendar instances rather than new ones. Body properties are not passed, so the copy
    // starts with windScale 0, empty weatherCode and apparentTemperature, codeMatched false, and a
    // dateText that will be regenerated from the current time. lunarDate is recomputed from the
    // shared calendar on first read.
    fun copy(): WeatherInfo {
        return WeatherInfo(
            tempLevel, tempHighLevel, tempLowLevel, temperature, tempLow, tempHigh, windChill, windName,
            humidity, pressure, windDirection, windSpeed, windLevel, uvIndex, airQualityLevel, airQualityIndex,
            visibility, sunrise, sunset, extraInfo, observedAt, observedCalendar, hourlyNote, dayName,
            lifeLevel, coldLevel, extraIndex, dressingLevel
        )
    }

    // 温度等级、windScale 与 dateText 不参与比较
    override fun equals(other: Any?): Boolean {
        // The identity check returns early, before any lazy getter or isMatchedWeatherCode runs.
        if (this === other) return true
        // Requiring the exact same runtime class, rather than an instanceof test, keeps equals
        // symmetric if a subclass ever exists.
        if (javaClass != other?.javaClass) return false
        other as WeatherInfo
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
        // Reading lunarDate here runs its getter on both objects, which may store a weekday name
        // as a side effect of comparing.
        if (lunarDate != other.lunarDate) return false
        // Only the match result is compared, not weatherCode itself, so two records whose
        // different codes are both in the matched set count as equal. The call also overwrites
        // codeMatched on both objects.
        if (isMatchedWeatherCode() != other.isMatchedWeatherCode()) return false
        if (extraIndex != other.extraIndex) return false
        if (dressingLevel != other.dressingLevel) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the same fields that equals compares, in the same order, using the
        // 31-multiplier scheme, so objects that are equal get equal hashes. Because lunarDate and
        // the match result are included, the hash can change when weatherCode or observedCalendar
        // changes. That matters if the object is used as a key in a hashed collection.
        var result = temperature.hashCode()
        result = 31 * result + tempLow.hashCode()
        result = 31 * result + tempHigh.hashCode()
        result = 31 * result + windChill.hashCode()
        result = 31 * result + windName.hashCode()
        result = 31 * result + humidity.hashCode()
        result = 31 * result + pressure.hashCode()
        result = 31 * result + windDirection.hashCode()
        result = 31 * result + windSpeed.hashCode()
        // Int fields are folded in directly as their own value. For example, a running result of 2
        // with windLevel 3 becomes 31 * 2 + 3 = 65.
        result = 31 * result + windLevel
        result = 31 * result + uvIndex.hashCode()
        result = 31 * result + airQualityLevel
        result = 31 * result + airQualityIndex.hashCode()
        result = 31 * result + visibility.hashCode()
        result = 31 * result + sunrise.hashCode()
        result = 31 * result + sunset.hashCode()
        result = 31 * result + extraInfo.hashCode()
        // A null Date or Calendar contributes 0, which matches equals treating two nulls as equal.
        result = 31 * result + (observedAt?.hashCode() ?: 0)
        result = 31 * result + (observedCalendar?.hashCode() ?: 0)
        result = 31 * result + hourlyNote.hashCode()
        result = 31 * result + dayName.hashCode()
        result = 31 * result + lifeLevel.hashCode()
        result = 31 * result + coldLevel.hashCode()
        result = 31 * result + lunarDate.hashCode()
        // Calling isMatchedWeatherCode here also refreshes codeMatched as a side effect.
        result = 31 * result + isMatchedWeatherCode().hashCode()
        result = 31 * result + extraIndex.hashCode()
        result = 31 * result + dressingLevel.hashCode()
        return result
    }

    override fun toString(): String {
        // Builds a label-and-value string by plain concatenation, with each CharSequence converted
        // through its toString. windScale is included even though equals ignores it. weatherCode,
        // codeMatched, apparentTemperature, dateText and lunarDate are not included, so printing
        // never triggers the lazy getters.
        return Base64Decryptor.decrypt(byteArrayOf(), 13) + tempLevel +
            StringDecoder.decode(byteArrayOf(), 45) + tempHighLevel +
            Base64Decryptor.decrypt(byteArrayOf(), 248) + tempLowLevel +
            Base64Decryptor.decrypt(byteArrayOf(), 159) + temperature +
            Base64Decryptor.decrypt(byteArrayOf(), 249) + tempLow +
            Base64Decryptor.decrypt(byteArrayOf(), 222) + tempHigh +
            StringDecoder.decode(byteArrayOf(), 83) + windChill +
            StringDecoder.decode(byteArrayOf(), 35) + windName +
            Base64Decryptor.decrypt(byteArrayOf(), 245) + windScale +
            StringDecoder.decode(byteArrayOf(), 156) + humidity +
            StringDecoder.decode(byteArrayOf(), 158) + pressure +
            Base64Decryptor.decrypt(byteArrayOf(), 175) + windDirection +
            StringDecoder.decode(byteArrayOf(), 47) + windSpeed +
            StringDecoder.decode(byteArrayOf(), 28) + windLevel +
            StringDecoder.decode(byteArrayOf(), 226) + uvIndex +
            StringDecoder.decode(byteArrayOf(), 246) + airQualityLevel +
            StringDecoder.decode(byteArrayOf(), 59) + airQualityIndex +
            Base64Decryptor.decrypt(byteArrayOf(), 14) + visibility +
            StringDecoder.decode(byteArrayOf(), 175) + sunrise +
            Base64Decryptor.decrypt(byteArrayOf(), 226) + sunset +
            StringDecoder.decode(byteArrayOf(), 77) + extraInfo +
            Base64Decryptor.decrypt(byteArrayOf(), 134) + observedAt +
            Base64Decryptor.decrypt(byteArrayOf(), 106) + observedCalendar +
            Base64Decryptor.decrypt(byteArrayOf(), 217) + hourlyNote +
            StringDecoder.decode(byteArrayOf(), 126) + dayName +
            StringDecoder.decode(byteArrayOf(), 207) + lifeLevel +
            StringDecoder.decode(byteArrayOf(), 76) + coldLevel +
            StringDecoder.decode(byteArrayOf(), 112) + extraIndex +
            Base64Decryptor.decrypt(byteArrayOf(), 102) + dressingLevel + ")"
    }
}
