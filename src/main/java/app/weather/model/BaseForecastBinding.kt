/*
 * Base type giving Gson-mapped subclasses a datetime string, empty by default.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

internal open class BaseForecastBinding {
    @SerializedName("datetime")
    var datetime: String = ""
}
