/*
 * Models a calendar day as year, 1-based month, day and weekday, compares entities field by field,
 * and renders them as yyyy-MM-dd through Calendar and SimpleDateFormat.
 */
package app.tagged

import app.log2.Log2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 时间实体
 */
class TimeEntity(
    var year: Int,
    var month: Int,
    var day: Int,
    var weekday: Int
) {

    /**
     * 判断是否是同一天
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeEntity) return false

        if (year != other.year) return false
        if (month != other.month) return false
        if (day != other.day) return false
        // Weekday also counts toward equality, so the same date with different weekday values is
        // not equal.
        if (weekday != other.weekday) return false

        return true
    }

    override fun hashCode(): Int {
        var result = year
        // Uses the same four fields as equals, which keeps equal entities hashing alike in HashMap
        // keys.
        result = 31 * result + month
        result = 31 * result + day
        result = 31 * result + weekday
        return result
    }


    /**
     * 格式化时间
     */
    fun formatDate(): String {
        val instance = Calendar.getInstance()
        instance.set(Calendar.YEAR, year)
        // Turns the 1-based month back into Calendar's zero-based index; for example, month 3
        // becomes 2, which is Calendar.MARCH.
        instance.set(Calendar.MONTH, month - 1)
        instance.set(Calendar.DAY_OF_MONTH, day)

        val timeInMillis = instance.timeInMillis

        val sdf = SimpleDateFormat("yyyy-MM-dd")

        val dateStr = sdf.format(Date(timeInMillis))

        Log2.alert("格式化之后的时间-->$dateStr")

        return dateStr.toString()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("TimeEntity(year=$year")
        sb.append(", month=$month")
        sb.append(", day=$day")
        sb.append("").append(weekday)
        sb.append(')')
        return sb.toString()
    }

}
