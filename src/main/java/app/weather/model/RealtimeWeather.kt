/*
 * Holds the conditions at one moment as Gson parses them. Scalar readings start at 0f or an empty
 * string. Precipitation, wind, air quality and life index are nested objects built at
 * construction, so they start non-null. skyconText returns the sky key after
 * AirQualityKeys.normalizeKey.
 */
package app.weather.model

import app.airquality.model.AirQualityKeys
import app.airquality.model.AirQualityReading
import app.airquality.model.AdLoader as ForecastHolder
import app.airquality.model.LocationInfo
import app.airquality.model.WindSample
import com.google.gson.annotations.SerializedName as oo0oooO

/**
 * 单个时刻的天气数据
 */
class RealtimeWeather {
    @oo0oooO("status")
    var status: String = ""

    @oo0oooO("temperature")
    var temperature: Float = 0f

    @oo0oooO("apparent_temperature")
    var apparentTemperature: Float = 0f

    /**
     * Holds the raw key, and skyconText gives the normalized form. Unlike
     * ForecastResult.getSkyconAt, an empty key is still passed to normalizeKey.
     */
    @oo0oooO("skycon")
    var skycon: String = ""

    @oo0oooO("cloudrate")
    var cloudrate: Float = 0f

    @oo0oooO("pressure")
    var pressure: Float = 0f

    @oo0oooO("visibility")
    var visibility: Float = 0f

    @oo0oooO("humidity")
    var humidity: Float = 0f

    @oo0oooO("dswrf")
    var dswrf: Float = 0f

    @oo0oooO("precipitation")
    var precipitation: LocationInfo = LocationInfo()

    @oo0oooO("wind")
    var wind: WindSample = WindSample()

    @oo0oooO("air_quality")
    var airQuality: AirQualityReading = AirQualityReading()

    @oo0oooO("life_index")
    var lifeIndex: ForecastHolder = ForecastHolder()

    // ===== 辅助方法 =====
    val skyconText: String
        get() = AirQualityKeys.normalizeKey(skycon)
}
