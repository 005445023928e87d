/*
 * Reacts to date taps in the calendar view by publishing the chosen lunar and solar dates into the
 * shared CalendarLiveData holders. It also toggles the today shortcut in the owning
 * CSCalendarView. The solar date is written only when it differs from the stored one, so observers
 * are not notified again for the same day. The today icon is then hidden whenever the stored date
 * equals the view's current day.
 */
package app.calendar.home.selection

import android.view.View
import app.log2.Log2
import app.tagged.CalendarLiveData
import app.tagged.TimeEntity
import app.widget.calendar.CalendarDate
import com.haibin.calendarview.CalendarView
import com.tool.calendar.ui.view.CSCalendarView

class CalendarSelectListener(private val calendarView: CSCalendarView) : CalendarView.OnCalendarSelectListener {

    override fun onCalendarSelect(calendar: CalendarDate?, equals: Boolean) {
        Log2.e("" + calendar?.day + "" + calendar?.week)

        Log2.e("选择日期-弄里->${calendar?.lunarCalendar?.day}" + "${calendar?.lunarCalendar?.month}")

        // The lunar date is published on every callback, even if unchanged, unlike the solar date
        // below.
        calendar?.lunarCalendar?.let {
            CalendarLiveData.lunarDate.value = TimeEntity(it.year, it.month, it.day, it.week)
        }

        if (calendar != null) {
            val year = calendar.year
            val month = calendar.month
            val day = calendar.day
            val week = calendar.week
            val selectedDate = CalendarLiveData.entityLiveData
            val value = selectedDate.value
            // Publish the selection only when it differs from the current one
            if (value == null || value.year != year || value.month != month || value.day != day
                || value.weekday != week) {
                // Example: if the stored date is day 1 and the new selection is day 2 of the same
                // month, a new TimeEntity replaces it. Selecting day 2 again leaves the value
                // untouched.
                selectedDate.value = TimeEntity(year, month, day, week)
            }
            // Reads the stored value back, so the today check uses what observers see, whether or
            // not it was just replaced.
            val current = selectedDate.value
            if (current != null) {
                // curYear, curMonth and curDay are the current date as the calendar library
                // reports it.
                val curYear = calendarView.mBinding.calendarView.curYear
                val curMonth = calendarView.mBinding.calendarView.curMonth
                val curDay = calendarView.mBinding.calendarView.curDay
                // The today shortcut is only shown while another day is selected
                if (current.year == curYear && current.month == curMonth && current.day == curDay) {
                    calendarView.mBinding.todayImage.visibility = View.GONE
                } else {
                    calendarView.mBinding.todayImage.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Out-of-range dates change neither LiveData holder nor the today icon.
     */
    override fun onCalendarOutOfRange(calendar: CalendarDate?) {

    }

}
