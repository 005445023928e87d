package app.common.lib.prefs.keys

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Keys of the daily ad show counts: one key a day, so a new day starts at 0. */
object AdPrefKeys {
    fun firstDailyCountKey(): String = dailyKey("first")

    fun secondDailyCountKey(): String = dailyKey("second")

    fun secondaryDailyCountKey(): String = dailyKey("secondary")

    private fun dailyKey(name: String): String =
        "ad_daily_" + name + "_" + SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
}
