package app.address.model

import com.google.gson.annotations.SerializedName

data class CityArea (
    @SerializedName("citycode")
    val cityCode:Int,
    @SerializedName("areaName")
    val areaName:String,
    @SerializedName("adcode")
    val adCode:String,
) {
    /** The region code and the name, as the search page names them. */
    val code: String get() = adCode
    val fullName: String get() = areaName
}
