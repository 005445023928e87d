package app.consent.ui

data class ConsentItem(
    val iconRes: Int,
    val title: String,
    val description: String,
    val key: String,
)
