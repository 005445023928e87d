/*
 * Holds calendar LiveData shared across the app; on first access it fills todayLiveData from the
 * clock and sets a fixed range label, leaving the other two empty.
 */
package app.tagged

import androidx.lifecycle.MutableLiveData
import java.util.Calendar

/**
 * 日历livedata
 * 数据格式：年月日周
 */
object CalendarLiveData {

    val todayLiveData = MutableLiveData<TimeEntity>()             // 今日

    val entityLiveData = MutableLiveData<TimeEntity>()            // 时间

    val rangeLiveData = MutableLiveData<String>()                 // 时间间隔

    val lunarDate = MutableLiveData<TimeEntity>()                 // 农历

    init {
        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, so adding 1 gives 1 to 12; subtracting 1 from
        // DAY_OF_WEEK maps Sunday to 0 and Saturday to 6.
        todayLiveData.value = TimeEntity(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH),
            calendar.get(Calendar.DAY_OF_WEEK) - 1
        )

        rangeLiveData.value = "水瓶座 1月20日~2月18日"
    }

}
