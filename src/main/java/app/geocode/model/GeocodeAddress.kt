package app.geocode.model

import app.geo.GeoParser
import app.geo.point.Point2
import com.google.gson.annotations.SerializedName

/** One geocode hit: the region and its "lng,lat" location. */
data class GeocodeAddress(
    @SerializedName("adcode") val adcode: String,
    @SerializedName("citycode") val citycode: String?,
    @SerializedName("province") val province: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("formatted_address") val formattedAddress: String?,
    @SerializedName("location") val location: String
) {
    val latLng: Point2
        get() = GeoParser.parseLatLng(location)
}
