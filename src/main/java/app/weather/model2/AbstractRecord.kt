/*
 * Base record with a raw value, WeatherInfo items and a timestamp.
 */
package app.weather.model2

abstract class AbstractRecord<Raw> {

    var value: Raw? = null

    var items: List<WeatherInfo>? = null

    var timestamp: Long = 0

    /**
     * Looks only at items, ignoring value and timestamp.
     */
    fun isEmpty(): Boolean {
        return this.items.isNullOrEmpty()
    }
}
