/*
 * Gson fills this class by serialized names; because each field is Any?, Gson picks each value's
 * type, and absent keys leave null.
 */
package app.geocode.model

import com.google.gson.annotations.SerializedName

data class RoadInfo(
    @SerializedName("direction") val direction: Any?,
    @SerializedName("distance") val distance: Any?,
    @SerializedName("location") val location: Any?,
    @SerializedName("number") val number: Any?,
    @SerializedName("street") val street: Any?,
)
