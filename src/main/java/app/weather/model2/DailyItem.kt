package app.weather.model2

/**
 * A day of the daily trend chart: its labels, high ([topValue]) and low ([bottomValue]) temperature,
 * day ([code]) and night ([label]) weather, wind and air quality.
 */
class WeatherItem {
    var time: CharSequence = ""
    var weatherText: CharSequence = ""
    var description: CharSequence = ""
    var topText: CharSequence = ""
    var bottomText: CharSequence = ""
    var statusLabel: CharSequence = ""
    var statusValue: CharSequence = ""
    var date: CharSequence = ""
    var topValue: Int = 0
    var bottomValue: Int = 0
    var code: CharSequence = ""
    var label: CharSequence = ""
    var iconRes: Int = 0

    /** The daily page reads the high and low under these names. */
    val precipitations: Int get() = topValue
    val pressureAt: Int get() = bottomValue
}
