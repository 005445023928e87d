/*
 * Holds a time-series forecast that Gson parses, with each quantity a nullable list of DataPoint
 * entries. The getters read the entry at one shared index from the matching list. When a list is
 * missing, a getter returns 0f, an empty string for sky condition, or null for wind. An index past
 * the end of a present list still throws. Sky condition keys pass through
 * AirQualityKeys.normalizeKey before being returned.
 */
package app.weather.model

import app.airquality.model.AirQualityKeys
import app.airquality.model.DatedDateTime
import app.airquality.model.PollutantDetailReport
import com.google.gson.annotations.SerializedName as oo0oooO

/**
 * 按时间点排列的预报数据
 */
class ForecastResult {
    @oo0oooO("status")
    var status: String = ""

    @oo0oooO("precipitation")
    var precipitation: List<DataPoint<Float>>? = null

    @oo0oooO("temperature")
    var temperature: List<DataPoint<Float>>? = null

    @oo0oooO("pressure")
    var pressure: List<DataPoint<Float>>? = null

    @oo0oooO("humidity")
    var humidity: List<DataPoint<Float>>? = null

    @oo0oooO("cloudrate")
    var cloudrate: List<DataPoint<Float>>? = null

    @oo0oooO("skycon")
    var skycon: List<DataPoint<String>>? = null

    @oo0oooO("visibility")
    var visibility: List<DataPoint<Float>>? = null

    @oo0oooO("dswrf")
    var dswrf: List<DataPoint<Float>>? = null

    @oo0oooO("wind")
    var wind: List<DatedDateTime>? = null

    @oo0oooO("description")
    var description: String = ""

    @oo0oooO("air_quality")
    var airQuality: PollutantDetailReport? = null

    /**
     * Stays 0 when the response carries no serverTime key.
     */
    @oo0oooO("serverTime")
    var serverTime: Long = 0

    /**
     * Returns the skycon list itself, so dates has the same length and order as the sky-condition
     * series.
     */
    val dates get() = skycon

    // ===== 辅助方法 =====
    fun getTemperatureAt(index: Int): Float {
        // With temperature null, index 2 gives 0f, but a two-point list makes get(2) throw
        // IndexOutOfBoundsException.
        return temperature?.get(index)?.value ?: 0f
    }

    fun getPressureAt(index: Int): Float {
        return pressure?.get(index)?.value ?: 0f
    }

    fun getHumidityAt(index: Int): Float {
        return humidity?.get(index)?.value ?: 0f
    }

    fun getPrecipitationAt(index: Int): Float {
        return precipitation?.get(index)?.value ?: 0f
    }

    fun getCloudrateAt(index: Int): Float {
        return cloudrate?.get(index)?.value ?: 0f
    }

    fun getSkyconAt(index: Int): String {
        // A missing list returns early with an empty string and skips normalization.
        val key = skycon?.get(index)?.value ?: return ""
        // Empty keys are returned unchanged, so normalizeKey only ever sees non-empty keys here.
        return if (key.isEmpty()) "" else AirQualityKeys.normalizeKey(key)
    }

    fun getVisibilityAt(index: Int): Float {
        return visibility?.get(index)?.value ?: 0f
    }

    fun getDswrfAt(index: Int): Float {
        return dswrf?.get(index)?.value ?: 0f
    }

    fun getWindAt(index: Int): DatedDateTime? {
        // Returns null rather than a default when wind is absent.
        return wind?.get(index)
    }
}
