package app.fragment.navigation

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats a point in time with a date pattern. */
object DateUtils {
    fun formatMillis(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
}
