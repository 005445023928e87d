/*
 * Holds Gson-mapped precipitation forecast lists together with status, source and description
 * text.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

/**
 * 天气预报数据
 */
class ForecastData {

    @SerializedName("status")
    var status: String = ""

    @SerializedName("datasource")
    var datasource: String = ""

    @SerializedName("precipitation_2h")
    var precipitation2h: List<Float>? = null

    @SerializedName("precipitation")
    var precipitation: List<Float>? = null

    @SerializedName("probability")
    var probability: List<Float>? = null

    @SerializedName("description")
    var description: String? = null

    /**
     * Kept out of Gson reading and writing, so it stays 0 unless set in code.
     */
    @Transient
    var updateTime: Long = 0

    /**
     * Returns null when the list is absent, but an index outside a present list throws rather than
     * returning null.
     */
    fun getPrecipitationAt(index: Int): Float? = precipitation?.get(index)

    fun getProbabilityAt(index: Int): Float? = probability?.get(index)

    fun getPrecipitation2hAt(index: Int): Float? = precipitation2h?.get(index)
}
