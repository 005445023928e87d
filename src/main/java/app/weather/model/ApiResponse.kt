/*
 * Holds a JSON response envelope for Gson: status strings, a generic result of type T, server
 * metadata and a location. Every field starts from a non-null default except result, which stays
 * null when absent.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

/**
 * 通用 API 响应包装类
 *
 * @param T 响应数据的具体类型
 */
open class ApiResponse<T> {

    @SerializedName("status")
    var status: String = ""

    @SerializedName("result")
    var result: T? = null

    @SerializedName("")
    var code: Int = 0

    @SerializedName("api_status")
    var apiStatus: String = ""

    @SerializedName("api_version")
    var apiVersion: String = ""

    @SerializedName("server_time")
    var serverTime: Long = 0

    @SerializedName("lang")
    var lang: String = ""

    @SerializedName("unit")
    var unit: String = ""

    @SerializedName("timezone")
    var timezone: String = ""

    @SerializedName("location")
    var location: FloatArray = floatArrayOf(0f, 0f)
}
