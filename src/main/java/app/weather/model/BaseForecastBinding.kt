package app.weather.model

import app.json.binding.annotations.SerializedName

internal open class BaseForecastBinding {
    @SerializedName("datetime")
    var datetime: String = ""
}
