/*
 * Counts reports per event name for the current day, storing one preference string per event that
 * joins today's date and the count with an underscore. readCount treats a missing, malformed or
 * other-day value as zero, so counts reset daily with no cleanup. Callers read the count, test it
 * with isUnderLimit, then save the incremented value.
 */
package app.metrics

import app.prefs.PrefsUtils
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DailyCounter {

    @JvmField
    val prefKey = Base64Decryptor.decodeString(byteArrayOf(), 90)

    /**
     * The strict less-than in isUnderLimit lets counts 0 to 9 pass and blocks from 10 on.
     */
    const val DAILY_LIMIT = 10

    private fun encodeKey(eventName: String): String =
        StringBuilderHelper.appendStringAndBuild(byteArrayOf(), 100, StringBuilder(), eventName)

    private fun currentDate(): String =
        SimpleDateFormat(StringDecoder.decodeString(byteArrayOf(), 168), Locale.getDefault())
            .format(Date())

    fun isUnderLimit(count: Int): Boolean = count < DAILY_LIMIT

    // Stored as "<date>_<count>" so the count resets on a new day.
    fun saveCount(eventName: String, count: Int): Boolean {
        PrefsUtils.putString(encodeKey(eventName), "${currentDate()}_$count")
        // Always reports success; the outcome of the write is not checked.
        return true
    }

    fun canReport(eventName: String): Boolean = isUnderLimit(readCount(eventName))

    fun readCount(eventName: String): Int {
        val stored = PrefsUtils.getString2(encodeKey(eventName), "")
        if (stored.isEmpty()) return 0
        val parts = stored.split("_")
        // Each of these cases yields 0, so the next save starts today's count at 1.
        if (parts.size != 2 || currentDate() != parts[0]) return 0
        return parts[1].toIntOrNull() ?: 0
    }
}
