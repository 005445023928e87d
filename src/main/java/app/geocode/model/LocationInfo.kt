/*
 * Gson-mapped location lookup response whose rectangle string can be reduced to a center point.
 */
package app.geocode.model

import app.geo.GeoParser
import app.geo.point.Point2
import com.google.gson.annotations.SerializedName

data class LocationInfo(
    @SerializedName("adcode")
    val adcode: String,

    @SerializedName("city")
    val city: String,

    @SerializedName("info")
    val info: String,

    @SerializedName("infocode")
    val infoCode: String,

    @SerializedName("province")
    val province: String,

    @SerializedName("rectangle")
    val rectangle: String,

    @SerializedName("status")
    val status: String
) {
    /**
     * Declared in the body, so remark and center stay out of equals, hashCode, toString and copy.
     */
    var remark = ""

    /**
     * Starts at (-1.0, -1.0); parseRectangle does not assign it.
     */
    var center: Point2 = Point2(-1.0, -1.0)

    /**
     * Computes a fresh center from rectangle via GeoParser on every call.
     */
    fun parseRectangle() = GeoParser.centerOfBounds(rectangle)
}
