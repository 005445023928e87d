/*
 * Holds a Gson-mapped response envelope whose regeocode payload type is chosen by the caller
 * through T.
 */
package app.geocode.model

import com.google.gson.annotations.SerializedName

class ApiResponse2<T> {
    @SerializedName(value = "status") var status = 0

    @SerializedName(value = "regeocode") var regeocode: T? = null

    @SerializedName(value = "info") var info = ""

    @SerializedName(value = "infocode") var infocode = ""
}
