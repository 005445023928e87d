package app.shape.model

/** The shapes ShapeMapper turns into a config mode, in the order of their modes. */
enum class Shape { RECTANGLE, OVAL, LINE }
