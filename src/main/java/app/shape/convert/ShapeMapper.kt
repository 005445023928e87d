package app.shape.convert

import app.shape.model.Shape
import app.shape.model.ShapeConfig

class ShapeMapper(shape: Shape) {

    // The config mode follows the shape's position in the enum; anything past the second falls back to 0
    val config = ShapeConfig().apply {
        mode = when (shape.ordinal) {
            1 -> 1
            2 -> 2
            else -> 0
        }
    }
}
