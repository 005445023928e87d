/*
 * Pairs a drawable resource id with the title shown for a menu entry.
 */
package app.consent.ui

data class MenuItem(
    val iconRes: Int,
    val title: String,
)
