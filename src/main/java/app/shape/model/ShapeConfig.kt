/*
 * Plain mutable settings for scale, mode and size, all starting at zero.
 */
package app.shape.model

class ShapeConfig {
    companion object

    var scale: Float = 0.0f
    var mode: Int = 0
    var size: Int = 0
}
