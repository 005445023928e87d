package app.calendar.fragment

import android.view.View
import app.picker.view.listener.OnTimeSelectListener
import app.tagged.CalendarLiveData
import app.tagged.TimeEntity
import java.util.Calendar
import java.util.Date

/**
 * 选定日期后月历跳到那一天；月历还没有显示时直接发布选中日期
 */
class DateSelectListener(val owner: CalendarFragment) : OnTimeSelectListener {
    override fun onTimeSelect(date: Date, v: View?) {
        val calendar = Calendar.getInstance()
        calendar.time = date
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val calendarView = owner.adapter.calendarView
        if (calendarView != null) {
            calendarView.mBinding.calendarView.oo0oooO(year, month, day)
        } else {
            CalendarLiveData.entityLiveData.value = TimeEntity(year, month, day, calendar.get(Calendar.DAY_OF_WEEK) - 1)
        }
    }
}
