/*
 * Adds a generic minutely payload and a keypoint string to PrimaryHolder's primary value.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName as oo0oooO

/**
 * 分钟级预报
 */
class MinutelyForecast<T> : PrimaryHolder<T>() {
    @oo0oooO("minutely")
    var minutely: T? = null

    @oo0oooO("forecast_keypoint")
    var forecastKeypoint: String = ""
}
