/*
 * Gson fills this class from a geocoding JSON reply by serialized names; count, status and
 * infocode stay strings, and geocodes becomes a list.
 */
package app.geocode.model

import com.google.gson.annotations.SerializedName

data class GeocodeResponse(
    @SerializedName("count") val count: String,
    @SerializedName("geocodes") val geocodesValue: List<GeocodeAddress>,
    @SerializedName("info") val info: String,
    @SerializedName("infocode") val infocode: String,
    @SerializedName("status") val status: String
)
