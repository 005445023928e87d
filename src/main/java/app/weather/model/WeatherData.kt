/*
 * Adds Gson-mapped hourly data of type T and forecast keypoint text to PrimaryHolder.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

/**
 * 泛型天气数据包装
 *
 * @param T 具体天气数据包装类的类型
 */
internal class WeatherData<T> : PrimaryHolder<T>() {

    @SerializedName("hourly")
    var hourly: T? = null

    @SerializedName("forecast_keypoint")
    var forecastKeypoint: String = ""
}
