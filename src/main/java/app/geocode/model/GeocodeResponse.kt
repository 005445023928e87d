package app.geocode.model

import app.json.annotations.SerializedName

data class GeocodeResponse(
    @SerializedName("count") val count: String,
    @SerializedName("geocodes") val geocodes: List<GeocodeAddress>,
    @SerializedName("info") val info: String,
    @SerializedName("infocode") val infocode: String,
    @SerializedName("status") val status: String
)
