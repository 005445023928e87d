package app.debug.info

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The day the ad caches count their daily shows for, as the debug page's date row starts with it. */
object AdViewCache {
    fun pageSize(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
}
