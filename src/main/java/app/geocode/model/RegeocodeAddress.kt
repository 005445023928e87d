/*
 * Maps the address part of a reverse-geocoding reply, keeping most fields as Any so Gson accepts
 * any JSON shape, and derives a single place label from them.
 */
package app.geocode.model

import com.google.gson.annotations.SerializedName

data class RegeocodeAddress(
    @SerializedName(value = "adcode") val adcode: String,
    @SerializedName(value = "building") val building: Building?,
    @SerializedName(value = "businessAreas") val businessAreas: List<Any?>?,
    @SerializedName(value = "city") val city: Any?,
    @SerializedName(value = "citycode") val citycode: Any?,
    @SerializedName(value = "country") val country: Any?,
    @SerializedName(value = "district") val district: Any?,
    @SerializedName(value = "neighborhood") val neighborhood: Any?,
    @SerializedName(value = "province") val province: Any?,
    @SerializedName(value = "streetNumber") val streetNumber: Any?,
    @SerializedName(value = "towncode") val towncode: Any?,
    @SerializedName(value = "township") val township: Any?,
) {
    /**
     * Picks city only when Gson produced a String for it, else province if that is a String, else
     * empty; for example, city parsed as a list with province "A" yields "A".
     */
    fun getCityOrProvince(): String {
        return (city as? String) ?: (province as? String) ?: ""
    }
}
