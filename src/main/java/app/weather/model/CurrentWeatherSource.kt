/*
 * Holds a weather response that Gson fills from JSON, where each key maps to a nullable list or a
 * nested report, and offers lookups by position into those lists. Each lookup reads one list at
 * index i and returns null when that list is absent. The life-index and air-quality lookups go one
 * level deeper into their reports. The three sky-condition text lookups pass the stored value
 * through skyconText.
 */
package app.weather.model

import app.airquality.model.WindSpeedMetric as AirQualityMetric
import app.airquality.model.AirQualityReport
import app.airquality.model.CloudCoverMetric
import app.airquality.model.DatedBrief
import app.airquality.model.DatedDetail
import app.airquality.model.DatedDigest
import app.airquality.model.DatedOverview
import app.airquality.model.DatedSummary
import app.airquality.model.DatedSunTimes
import app.airquality.model.DewPointMetric
import app.airquality.model.HealthIndexReport
import app.airquality.model.HumidityMetric
import app.airquality.model.PollutantMetric
import app.airquality.model.PressureMetric
import app.airquality.model.RainfallMetric
import app.airquality.model.AirQualityKeys
import app.airquality.model.UvIndexMetric
import app.airquality.model.VisibilityMetric
import app.airquality.model.WindMetric
import com.google.gson.annotations.SerializedName

/**
 * 天气数据模型：
 * 各项指标按序排列，提供按下标取单项数据的方法。
 */
class CurrentWeatherSource {

    /**
     * Starts as an empty string, so if Gson builds the object through the no-arg constructor and
     * the key is missing, it stays "" rather than null.
     */
    @SerializedName("status")
    var status: String = ""

    /**
     * Read by skyconTextAt; dates returns this same list.
     */
    @SerializedName("skycon")
    var skycon: List<ValueHolder<String>>? = null

    @SerializedName("cloudrate")
    var cloudRate: List<VisibilityMetric>? = null

    @SerializedName("precipitation")
    var precipitation: List<HumidityMetric>? = null

    @SerializedName("skycon_20h_32h")
    var skycon20h32h: List<ValueHolder<String>>? = null

    /**
     * Nested report; briefAt, detailAt, digestAt, overviewAt and summaryAt each read a different
     * list from it.
     */
    @SerializedName("life_index")
    var lifeIndex: HealthIndexReport? = null

    @SerializedName("dswrf")
    var dswrf: List<PressureMetric>? = null

    @SerializedName("visibility")
    var visibility: List<CloudCoverMetric>? = null

    @SerializedName("astro")
    var astro: List<DatedSunTimes>? = null

    @SerializedName("wind")
    var wind: List<WindMetric>? = null

    @SerializedName("pressure")
    var pressure: List<UvIndexMetric>? = null

    @SerializedName("temperature")
    var temperature: List<DewPointMetric>? = null

    @SerializedName("humidity")
    var humidity: List<RainfallMetric>? = null

    @SerializedName("skycon_08h_20h")
    var skycon08h20h: List<ValueHolder<String>>? = null

    /**
     * pollutantAt reads its aqi list and airQualityMetricAt reads its pm25 list.
     */
    @SerializedName("air_quality")
    var airQuality: AirQualityReport? = null

    /**
     * These getters hand back the backing lists themselves, so each is null whenever its field is
     * null.
     */
    val metrics get() = temperature
    val windMetrics get() = wind
    val dates get() = skycon
    val dayDates get() = skycon08h20h
    val nightDates get() = skycon20h32h

    /**
     * The safe calls stop only at a null list; a list that is present but has i outside 0 until
     * size throws IndexOutOfBoundsException, so i = 3 on a 3-element list fails.
     */
    fun temperatureAt(i: Int): DewPointMetric? = temperature?.get(i)

    fun briefAt(i: Int): DatedBrief? = lifeIndex?.carWashing?.get(i)

    /**
     * A null list, a null holder or an empty value all yield "" through skyconText instead of
     * null.
     */
    fun skycon08h20hTextAt(i: Int): String = skyconText(skycon08h20h?.get(i)?.value)

    fun detailAt(i: Int): DatedDetail? = lifeIndex?.ultraviolet?.get(i)

    fun skyconTextAt(i: Int): String = skyconText(skycon?.get(i)?.value)

    fun pressureAt(i: Int): UvIndexMetric? = pressure?.get(i)

    fun digestAt(i: Int): DatedDigest? = lifeIndex?.coldRisk?.get(i)

    fun cloudRateAt(i: Int): VisibilityMetric? = cloudRate?.get(i)

    fun visibilityAt(i: Int): CloudCoverMetric? = visibility?.get(i)

    fun overviewAt(i: Int): DatedOverview? = lifeIndex?.dressing?.get(i)

    fun pollutantAt(i: Int): PollutantMetric? = airQuality?.aqi?.get(i)

    fun skycon20h32hTextAt(i: Int): String = skyconText(skycon20h32h?.get(i)?.value)

    fun astroAt(i: Int): DatedSunTimes? = astro?.get(i)

    fun airQualityMetricAt(i: Int): AirQualityMetric? = airQuality?.pm25?.get(i)

    fun dswrfAt(i: Int): PressureMetric? = dswrf?.get(i)

    fun humidityAt(i: Int): RainfallMetric? = humidity?.get(i)

    fun summaryAt(i: Int): DatedSummary? = lifeIndex?.comfort?.get(i)

    fun precipitationAt(i: Int): HumidityMetric? = precipitation?.get(i)

    fun windAt(i: Int): WindMetric? = wind?.get(i)

    // 空的天气代码返回空串，否则转换为对应的文字
    private fun skyconText(value: String?): String =
        if (value.isNullOrEmpty()) "" else AirQualityKeys.normalizeKey(value)

}
