/*
 * Holds one IP geolocation record whose fields Gson fills from JSON keys of the same names;
 * coordinates are parsed from the location text on request, and invTime is turned into
 * milliseconds.
 */
package app.geocode.model

import app.geo.GeoParser
import app.geo.point.Point2
import app.strings.codec.base64.Base64Decryptor
import com.google.gson.annotations.SerializedName as oo0oooO

data class IpLocation(

    @oo0oooO("adcode") val adcode: String,
    @oo0oooO("city") val city: String,
    @oo0oooO("country") val country: String,
    @oo0oooO("district") val district: String,
    @oo0oooO("info") val info: String,
    @oo0oooO("infocode") val infocode: String,
    @oo0oooO("ip") val ip: String,
    @oo0oooO("isp") val isp: String,
    @oo0oooO("location") val location: String,
    @oo0oooO("province") val province: String,
    @oo0oooO("status") val status: String,
    @oo0oooO("invTime") val invTime: String = Base64Decryptor.decode(byteArrayOf(), 110)

) {
    /**
     * Starts at (-1.0, -1.0) and is never set in this class; getLatLng does not write to it.
     */
    var point = Point2(-1.0, -1.0)

    fun getLatLng(): Point2 {
        // Parses location again on every call.
        return GeoParser.parseLatLng(location)
    }

    // invTime is in seconds; returns milliseconds, or 0 if it is not a number
    fun getInvTimeMillis(): Long {
        return try {
            // For example, "60" gives 60000.
            invTime.toLong() * 1000
        } catch (e: Exception) {
            // Reached for blank or non-numeric text.
            0
        }
    }
}
