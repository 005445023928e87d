package app.weather.model

import oooOOoo0.oOO0O0OO.oo0oOOO0.o00o0Oo.oo0oooO

/**
 * 分钟级预报
 */
class MinutelyForecast<T> : PrimaryHolder<T>() {
    @oo0oooO("minutely")
    var minutely: T? = null

    @oo0oooO("forecast_keypoint")
    var forecastKeypoint: String = ""
}
