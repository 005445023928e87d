package app.geocode.model

import app.geo.GeoParser
import app.geo.point.Point2
import com.google.gson.annotations.SerializedName as oo0oooO

data class AdDislikeListener(
    @oo0oooO("adcode")
    val adcode: String,
    @oo0oooO("city")
    val city: Any,
    @oo0oooO("citycode")
    val citycode: String,
    @oo0oooO("country")
    val country: String,
    @oo0oooO("district")
    val district: Any,
    @oo0oooO("formatted_address")
    val formattedAddress: Any,
    @oo0oooO("level")
    val level: Any,
    @oo0oooO("location")
    val location: String,
    @oo0oooO("province")
    val province: Any,
    @oo0oooO("township")
    val township: Any
) {
    // Reads are always parsed from the location string; the stored value is only written by the setter.
    @oo0oooO("latlon")
    var latLng:Point2 = Point2(-1.0, -1.0)
        get() = GeoParser.parseLatLng(location)
        set(value) {
            field = value
        }

}
