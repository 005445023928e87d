/*
 * Gson-mapped reverse-geocoding result: a structured address, a formatted address string, and four
 * nullable lists of untyped entries.
 */
package app.geocode.model

import com.google.gson.annotations.SerializedName

/**
 * The list fields are typed Any, so their entries carry no typed structure.
 */
data class GeocodeResult(
    @SerializedName("addressComponent")
    val addressComponent: RegeocodeAddress,

    @SerializedName("aois")
    val aois: List<Any>?,

    @SerializedName("formatted_address")
    val formattedAddress: String,

    @SerializedName("pois")
    val pois: List<Any>?,

    @SerializedName("roadinters")
    val roadInters: List<Any>?,

    @SerializedName("roads")
    val roads: List<Any>?,
)
