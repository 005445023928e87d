/*
 * Mutable box whose limits start inverted, so any real coordinate lies below minX/minY and above
 * maxX/maxY.
 */
package app.forecast.hourly.ui

data class Bounds(
    var minX: Int = Int.MAX_VALUE,
    var maxX: Int = Int.MIN_VALUE,
    var minY: Int = Int.MAX_VALUE,
    var maxY: Int = Int.MIN_VALUE
)
