package app.forecast.hourly.ui

data class Bounds(
    var minX: Int = Int.MIN_VALUE,
    var maxX: Int = Int.MAX_VALUE,
    var minY: Int = Int.MIN_VALUE,
    var maxY: Int = Int.MAX_VALUE
)
