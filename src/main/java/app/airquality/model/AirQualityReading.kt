/*
 * Gson maps a JSON air-quality reading into this class by the keys in @SerializedName. Two nested
 * objects carry index values and texts under chn and usa keys.
 */
package app.airquality.model

import com.google.gson.annotations.SerializedName

class AirQualityReading {

    @SerializedName("pm25")
    var pm25: Float = 0.0f

    /**
     * Stays null when the JSON has no aqi object, while an absent pollutant keeps 0.0,
     * indistinguishable from a real zero.
     */
    @SerializedName("aqi")
    var aqi: AqiIndex? = null

    @SerializedName("co")
    var co: Float = 0.0f

    @SerializedName("pm10")
    var pm10: Float = 0.0f

    @SerializedName("so2")
    var so2: Float = 0.0f

    @SerializedName("o3")
    var o3: Float = 0.0f

    @SerializedName("description")
    var description: Description? = null

    @SerializedName("no2")
    var no2: Float = 0.0f

    class AqiIndex {
        @SerializedName("chn")
        var chnValue: Float = 0.0f

        @SerializedName("usa")
        var usValue: Float = 0.0f
    }

    class Description {
        @SerializedName("usa")
        var usText: String = ""

        @SerializedName("chn")
        var chnText: String = ""
    }
}
