/*
 * Works out calendar-day gaps between timestamps and whether the app is still on its first day
 * since the stored first-open time. isFirstOpenToday passes that time to elapsedDays, which
 * screens out invalid or non-increasing ranges before calling daysBetween, and caches the answer.
 */
package app.debug.info

import app.cache.TimedCache
import app.data.binding.ForecastRepository
import app.log2.Log2
import com.qds.h.StringDecoder
import java.util.Calendar
import java.util.concurrent.TimeUnit

object DayCounter {

    /**
     * Holds the last isFirstOpenToday answer and is built with a three-hour duration in
     * milliseconds.
     */
    private val cache = TimedCache<Boolean>(TimeUnit.HOURS.toMillis(3))

    fun daysBetween(startMillis: Long, endMillis: Long): Int {
        val calStart = Calendar.getInstance()
        val calEnd = Calendar.getInstance()

        calStart.timeInMillis = startMillis
        calEnd.timeInMillis = endMillis

        val startDay = calStart[Calendar.DAY_OF_YEAR]
        val endDay = calEnd[Calendar.DAY_OF_YEAR]

        // DAY_OF_YEAR is compared only within one year, so Jan 1 to Jan 3 gives 2, but any change
        // of year gives 365.
        return if (calStart[Calendar.YEAR] != calEnd[Calendar.YEAR]) {
            365 // 不同年
        } else if (startDay != endDay) {
            Math.abs(endDay - startDay)
        } else {
            0
        }
    }

    fun rollPercent(percent: Int): Boolean {
        // Draws an integer from 0 to 99, so a percent of 30 is true for 30 of the 100 values, 0 is
        // never true and 100 or more is always true.
        return (Math.random() * 100).toInt() < percent
    }

    fun isFirstOpenToday(): Boolean {
        val cached = cache.get()
        if (cached == null) {
            // Blocks the calling thread until the stored first-open time arrives.
            val firstOpenTime = ForecastRepository.timeMillis().blockingGet()
            val isFirstOpen = elapsedDays(firstOpenTime,System.currentTimeMillis()) < 1
            cache.put(isFirstOpen)
            return isFirstOpen
        }else{
            return cached
        }
    }

    fun elapsedDays(startMillis: Long, endMillis: Long): Int {
        if (startMillis < 1000L) return 0 // 防止无效时间戳
        return if (endMillis > startMillis) {
            val result = daysBetween(startMillis, endMillis)
            Log2.d(StringDecoder.decode(byteArrayOf(), 123) + result)
            return if (result > 0) result else 0
        } else {
            return 0
        }
    }

}
