/*
 * Turns dates, calendars, wind speeds, compass directions and numeric codes into display labels
 * and numbers for weather data. Numeric inputs are bucketed, thresholded or clamped into an index
 * that picks an entry from one of the private label or value tables. String inputs are matched
 * against decoded constants in ordered when-branches. Date helpers compare DAY_OF_YEAR with a
 * fresh Calendar instance, and formatDate backs the date-to-number helpers. The object keeps no
 * state beyond these tables declared as vals.
 */
package app.weather.model2

import android.annotation.SuppressLint
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object WeatherTimeUtils {
    private val hourLabels = listOf<String>()
    private val dayLabels = listOf<String>()
    private val compassNames = listOf<String>()
    private val levelNames = arrayOf<String>()
    private val beaufortNames = arrayOf<String>()

    @SuppressLint("SimpleDateFormat")
    fun formatDate(date: Date, pattern: String = StringDecoder.decode(byteArrayOf(), 74)): String = SimpleDateFormat(pattern).format(date)

    /**
     * Subtracts today's day-of-year from the calendar's, so past dates give a negative difference
     * and always pass: with today at 100, day 101 gives 1 ≤ 2 and day 90 gives -10, both true.
     */
    fun isWithinDays(calendar: Calendar, days: Int): Boolean =
        calendar.get(Calendar.DAY_OF_YEAR) - Calendar.getInstance().get(Calendar.DAY_OF_YEAR) <= days

    /**
     * Parsing of level and Beaufort codes is handed to WeatherIconMapper; these helpers add no
     * handling of their own.
     */
    fun parseLevelIndex(text: String): Int = WeatherIconMapper.getAlternateDayIcon(text)

    /**
     * The raw code is bucketed before lookup, so 120 falls in bucket 2 and returns levelNames[2].
     */
    fun levelName(index: Int): String = levelNames[bucketIndex(index)]

    fun parseLevelValue(text: String): Int = WeatherIconMapper.getDayIcon(text)

    fun levelValue(index: Int): Int = levelValues[bucketIndex(index)]

    fun relativeDayName(calendar: Calendar): String = dayName(calendar, true)

    fun weekDayName(calendar: Calendar): String = dayName(calendar, false)

    /**
     * In relative mode only a day difference of -1, 0, 1 or 2 gets a relative label; any other
     * difference, or relative false, falls through to the weekday name. DAY_OF_WEEK always yields
     * one of the seven constants, so the else branch only completes the when.
     */
    fun dayName(calendar: Calendar, relative: Boolean): String {
        val today = Calendar.getInstance()
        if (relative) {
            val diff = calendar.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR)
            if (diff == -1) return StringDecoder.decode(byteArrayOf(), 9); if (diff == 0) return StringDecoder.decode(byteArrayOf(), 250); if (diff == 1) return Base64Decryptor.decrypt(byteArrayOf(), 54); if (diff == 2) return StringDecoder.decode(byteArrayOf(), 30)
        }
        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> StringDecoder.decode(byteArrayOf(), 231); Calendar.TUESDAY -> StringDecoder.decode(byteArrayOf(), 233); Calendar.WEDNESDAY -> Base64Decryptor.decrypt(byteArrayOf(), 91)
            Calendar.THURSDAY -> StringDecoder.decode(byteArrayOf(), 60); Calendar.FRIDAY -> StringDecoder.decode(byteArrayOf(), 166); Calendar.SATURDAY -> StringDecoder.decode(byteArrayOf(), 72)
            Calendar.SUNDAY -> StringDecoder.decode(byteArrayOf(), 115); else -> StringDecoder.decode(byteArrayOf(), 218)
        }
    }

    fun intToString(value: Int): String = value.toString()
    fun parseBeaufortCode(text: String): Int = WeatherIconMapper.getNightIcon(text)

    /**
     * Returns the index of the first threshold the speed is strictly below, giving 0 to 12: 6.0
     * passes 0.3, 1.6, 3.4 and 5.5 and stops at 8 for scale 4, exactly 0.3 gives 1, and 40 gives
     * 12.
     */
    fun beaufortScale(speedMs: Float): Int {
        val b = floatArrayOf(0.3f, 1.6f, 3.4f, 5.5f, 8f, 10.8f, 13.9f, 17.2f, 20.8f, 24.5f, 28.5f, 32.7f)
        for (i in b.indices) if (speedMs < b[i]) return i
        return b.size
    }

    fun beaufortName(speedMs: Float): String = beaufortNames[beaufortScale(speedMs)]

    /**
     * Branches are tried in order and the first match wins; a matched input comes back as the
     * first element, while unmatched input gets a fixed default pair that does not contain the
     * input.
     */
    fun parseLevelPair(sequence: CharSequence): Pair<String, String> = when (sequence.toString()) {
        Base64Decryptor.decrypt(byteArrayOf(), 115) -> sequence.toString() to Base64Decryptor.decrypt(byteArrayOf(), 91)
        Base64Decryptor.decrypt(byteArrayOf(), 194) -> sequence.toString() to Base64Decryptor.decrypt(byteArrayOf(), 126)
        Base64Decryptor.decrypt(byteArrayOf(), 226) -> sequence.toString() to Base64Decryptor.decrypt(byteArrayOf(), 232)
        Base64Decryptor.decrypt(byteArrayOf(), 18) -> sequence.toString() to StringDecoder.decode(byteArrayOf(), 251)
        Base64Decryptor.decrypt(byteArrayOf(), 92) -> sequence.toString() to Base64Decryptor.decrypt(byteArrayOf(), 171)
        Base64Decryptor.decrypt(byteArrayOf(), 232) -> sequence.toString() to StringDecoder.decode(byteArrayOf(), 251)
        Base64Decryptor.decrypt(byteArrayOf(), 139) -> sequence.toString() to Base64Decryptor.decrypt(byteArrayOf(), 177)
        else -> StringDecoder.decode(byteArrayOf(), 101) to Base64Decryptor.decrypt(byteArrayOf(), 202)
    }

    fun parseWindPair(sequence: CharSequence): Pair<String, String> = when (sequence.toString()) {
        Base64Decryptor.decrypt(byteArrayOf(), 205) -> sequence.toString() to StringDecoder.decode(byteArrayOf(), 225)
        Base64Decryptor.decrypt(byteArrayOf(), 209) -> sequence.toString() to StringDecoder.decode(byteArrayOf(), 29)
        Base64Decryptor.decrypt(byteArrayOf(), 45) -> sequence.toString() to Base64Decryptor.decrypt(byteArrayOf(), 226)
        StringDecoder.decode(byteArrayOf(), 239) -> sequence.toString() to StringDecoder.decode(byteArrayOf(), 194)
        else -> StringDecoder.decode(byteArrayOf(), 8) to Base64Decryptor.decrypt(byteArrayOf(), 175)
    }

    /**
     * Upper bounds are exclusive, so 49 gives 0, 50 gives 1, 250 gives 4 and 300 gives 5; negative
     * codes land in bucket 0.
     */
    fun bucketIndex(code: Int): Int = when {
        code < 50 -> 0
        code < 100 -> 1
        code < 150 -> 2
        code < 200 -> 3
        code < 300 -> 4
        else -> 5
    }

    /**
     * The nine closed sectors are sorted by start, which the binary search relies on. For 90: mid
     * 4 (165..195) sends high to 3, mid 1 (15..75) sends low to 2, and mid 2 contains 90, so
     * compassNames[2] with '风' appended is returned. Shared boundaries such as 15 match whichever
     * sector is probed first, and values outside 0..360 reach the fallback.
     */
    fun compassName(direction: Float): String {
        val ranges = listOf(0f..15f, 15f..75f, 75f..105f, 105f..165f, 165f..195f, 195f..255f, 255f..285f, 285f..345f, 345f..360f)
        // Binary search over the sorted direction sectors
        var low = 0
        var high = ranges.lastIndex
        while (low <= high) {
            // Taking half the gap and adding low keeps the midpoint from overflowing, as low +
            // high could.
            val mid = ((high - low) shr 1) + low
            val range = ranges[mid]
            if (direction in range) return StringBuilderHelper.appendToString(StringBuilder(), compassNames[mid], '风')
            if (direction < range.start) high = mid - 1 else low = mid + 1
        }
        return Base64Decryptor.decrypt(byteArrayOf(), 244)
    }

    /**
     * The window of 2 matches the largest day difference that dayName labels in relative mode.
     */
    fun isRecentDay(calendar: Calendar): Boolean = isWithinDays(calendar, 2)

    /**
     * An empty list returns a fixed pair rather than calling min(), which throws on empty; [3, 9,
     * 5] gives "3" to "9".
     */
    fun minMaxRange(values: List<Int>): Pair<String, String> = if (values.isEmpty()) Base64Decryptor.decrypt(byteArrayOf(), 106) to StringDecoder.decode(byteArrayOf(), 76) else values.min().toString() to values.max().toString()

    fun parseIconPair(sequence: CharSequence): Pair<String, String> = when (sequence.toString()) {
        Base64Decryptor.decrypt(byteArrayOf(), 89) -> sequence.toString() to Base64Decryptor.decrypt(byteArrayOf(), 183)
        Base64Decryptor.decrypt(byteArrayOf(), 178) -> sequence.toString() to Base64Decryptor.decrypt(byteArrayOf(), 76)
        StringDecoder.decode(byteArrayOf(), 139) -> sequence.toString() to StringDecoder.decode(byteArrayOf(), 236)
        StringDecoder.decode(byteArrayOf(), 14) -> sequence.toString() to StringDecoder.decode(byteArrayOf(), 69)
        StringDecoder.decode(byteArrayOf(), 92) -> sequence.toString() to StringDecoder.decode(byteArrayOf(), 218)
        Base64Decryptor.decrypt(byteArrayOf(), 243) -> sequence.toString() to Base64Decryptor.decrypt(byteArrayOf(), 135)
        StringDecoder.decode(byteArrayOf(), 73) -> sequence.toString() to Base64Decryptor.decrypt(byteArrayOf(), 186)
        Base64Decryptor.decrypt(byteArrayOf(), 142) -> sequence.toString() to Base64Decryptor.decrypt(byteArrayOf(), 22)
        else -> StringDecoder.decode(byteArrayOf(), 25) to Base64Decryptor.decrypt(byteArrayOf(), 115)
    }

    /**
     * The round trip through toInt strips leading zeros, so formatted text "07" becomes "7";
     * output that is not digits throws NumberFormatException.
     */
    fun dateNumberText(date: Date): String = formatDate(date, StringDecoder.decode(byteArrayOf(), 26)).toInt().toString()
    fun dateAsNumber(date: Date): Int = formatDate(date, Base64Decryptor.decrypt(byteArrayOf(), 51)).toInt()
    /**
     * 14:35 gives 14 * 60 + 35 = 875.
     */
    fun minutesOfDay(calendar: Calendar): Int = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
    /**
     * The index is clamped into 0..lastIndex rather than rejected, so with a 24-entry table hour
     * 30 returns entry 23 and hour -1 returns entry 0.
     */
    fun hourLabel(hour: Int): String = hourLabels[if (hour < 0) 0 else if (hour >= hourLabels.size) hourLabels.lastIndex else hour]
    fun dayLabel(index: Int): String = dayLabels[if (index < 0) 0 else if (index >= dayLabels.size) dayLabels.lastIndex else index]
    fun minuteLabel(minute: Int): String = minuteLabels[if (minute < 0) 0 else if (minute >= minuteLabels.size) minuteLabels.lastIndex else minute]
    /**
     * Empty input, or fewer than two parts after the split, gives 0. A part that is not a number
     * counts as zero, so parts "8" and "30" give 510, and "x" and "30" give 30.
     */
    fun parseMinutes(time: String): Int { if (time.isEmpty()) return 0; val p = time.split(*charArrayOf()); return if (p.size < 2) 0 else p[0].toIntOrNull().orZero() * 60 + p[1].toIntOrNull().orZero() }
    private fun Int?.orZero(): Int = this ?: 0

    private val minuteLabels = listOf<String>()
    private val levelValues = IntArray(0)
}
