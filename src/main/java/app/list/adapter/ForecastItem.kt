package app.list.adapter

import app.weather.model.LocationInfo

/**
 * 天气数据项
 */
data class ForecastItem(var source: LocationInfo) {
    /** The place, as the my-cities page names it. */
    val payload: LocationInfo get() = source
}
