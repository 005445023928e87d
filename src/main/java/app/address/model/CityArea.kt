package app.address.model

import com.google.gson.annotations.SerializedName

data class CityArea (
    @SerializedName("citycode")
    val cityCode:Int,
    @SerializedName("areaName")
    val areaName:String,
    @SerializedName("adcode")
    val adCode:String,
)
