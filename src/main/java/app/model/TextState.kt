/*
 * Mutable pair of a flag and a text that defaults to empty.
 */
package app.model

data class TextState(
    var flag: Boolean,
    var text: String = ""
)
