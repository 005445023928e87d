package app.weather.ui.main.card.helper

/** A model value as the card shows it ("" for none). */
fun displayText(value: CharSequence?): String = value?.toString().orEmpty()

/** A model value as the card shows it, or [default] when the value is empty. */
fun textOrDefault(value: CharSequence?, default: String): String = if (value.isNullOrEmpty()) default else value.toString()
