/*
 * Wraps a third-party CalendarView in a ConstraintLayout with left, right and share icons that
 * step the calendar by month or jump to the curYear/curMonth/curDay date. Construction inflates
 * the layout and registers this view as the click listener. It then sets the selectable range on
 * the calendar's delegate, rebuilds the week, month and year pagers, attaches select and
 * month-change listeners and supplies a map of marked days. Both onClick and shiftMonth end in the
 * calendar's oo0oooO(year, month, day) call, so navigation goes through that one method.
 * getSchemeCalendar builds each marked day placed in the map.
 */
package com.tool.calendar.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.tagged.CalendarLiveData
import app.calendar.home.selection.CalendarListenerAdapter
import app.calendar.home.selection.CalendarSelectListener
import app.data.binding.EventReporter
import app.ui.databinding3.CalendarBindingBase
import com.veldedex.weather.R
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.MonthViewPager
import com.haibin.calendarview.WeekViewPager
import com.haibin.calendarview.YearViewPager
import java.util.HashMap
import java.util.Objects
import oooOOoo0.oo0oOO0O.o00o0Oo.o00o0Oo
import oooOOoo0.oo0oOO0O.o00o0Oo.o0o0O0O_2
import oooOOoo0.oo0oOO0O.o00o0Oo.ooOOO0Oo
import oooOOoo0.oo0oOO0O.o00o0Oo.oooOOoo0_2

class CSCalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_MODE
) :
    ConstraintLayout(context, attrs, defStyle), View.OnClickListener {

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Assigned at the start of init, before any click listener is attached, so onClick and
     * shiftMonth can rely on it.
     */
    lateinit var mBinding: CalendarBindingBase

    override fun onClick(v: View?) {
        val toLeft: Boolean
        // The left icon goes back a month (toLeft false) and the right icon goes forward (toLeft
        // true), following shiftMonth's flag meaning rather than the icon side.
        if (v == mBinding.leftIcon) {
            toLeft = false

        } else if (v == mBinding.rightIcon) {
            toLeft = true
        } else if (v == mBinding.shareIcon) {
            EventReporter.sendMessage(eventName = "Z_calendar_today_click")
            var year = mBinding.calendarView.curYear
            var month = mBinding.calendarView.curMonth
            var day = mBinding.calendarView.curDay
            // 滑动回当天
            mBinding.calendarView.oo0oooO(year, month, day)
            return
        } else {
            // Clicks from any other view are ignored.
            return
        }
        shiftMonth(toLeft)
    }

    /**
     * 月份变动的处理
     *
     * @param toLeft 是否是左滑,右滑
     */
    fun shiftMonth(toLeft: Boolean) {
        // The target is computed from the month the calendar is showing, so repeated clicks keep
        // moving one month at a time.
        val shownCalendar = mBinding.calendarView.oOoooO0O.OO00o0
        var targetMonth: Int = shownCalendar.oo0oooO
        var targetYear: Int = shownCalendar.oOoooO0O
        // toLeft true advances one month and false goes back one; e.g. month 12 with toLeft true
        // becomes month 1 with targetYear plus one, and month 1 with toLeft false becomes month 12
        // with targetYear minus one.
        if (toLeft) {
            if (targetMonth == 12) {
                targetMonth = 1
                targetYear++
            } else {
                targetMonth++
            }
        } else {
            if (targetMonth == 1) {
                targetMonth = 12
                targetYear--
            } else {
                targetMonth--
            }
        }

        // Day 1 is used unless the target year and month equal curYear and curMonth, in which case
        // curDay is kept; stepping into the curMonth month from either side therefore lands on
        // curDay.
        var targetDay = 1
        val selectYear = mBinding.calendarView.curYear
        val selectMonth = mBinding.calendarView.curMonth
        val selectDay = mBinding.calendarView.curDay
        if ((targetMonth == selectMonth) && (selectYear == targetYear)) {
            targetDay = selectDay
        }
        mBinding.calendarView.oo0oooO(targetYear, targetMonth, targetDay)
    }

    init {
        val mContext = LayoutInflater.from(getContext())
        mBinding = DataBindingUtil.inflate<CalendarBindingBase>(
            mContext,
            R.layout.tfo, this, true
        )
        // All three icons share this view as their listener, and onClick tells them apart by
        // comparing the clicked view with each binding field.
        mBinding.leftIcon.setOnClickListener(this)
        mBinding.rightIcon.setOnClickListener(this)
        mBinding.shareIcon.setOnClickListener(this)

        // 限定可选日期范围为 1900-01-01 至 2100-12-31，并刷新各个翻页视图
        val calendarView: CalendarView = mBinding.calendarView
        Objects.requireNonNull(calendarView)
        var minDate = oooOOoo0_2()
        minDate.oOoooO0O = 1900
        minDate.oo0oooO = 1
        minDate.oo0oOOO0 = 1
        var maxDate = oooOOoo0_2()
        maxDate.oOoooO0O = 2100
        maxDate.oo0oooO = 12
        maxDate.oo0oOOO0 = 31
        // The range setup below runs only when minDate's string form does not sort after maxDate's
        // string form.
        if (minDate.toString().compareTo(maxDate.toString()) <= 0) {
            val delegate = calendarView.oOoooO0O
            delegate.o0oOo0OO = 1900
            delegate.oO0000OO = 1
            delegate.o0OOoOo0 = 1
            delegate.oOoOoo0O = 2100
            delegate.oOooo00O = 12
            delegate.o0OooOoo = 31
            val currentDate = delegate.ooO0oo0o
            // Index of currentDate's month counted from the first month of the lower bound year;
            // e.g. a year two above the lower bound with month 3 gives 2 * 12 + 3 - 1 = 26.
            delegate.O000OO0 = (currentDate.oOoooO0O - 1900) * 12 + currentDate.oo0oooO - 1
            calendarView.oo0oOOO0.o00o0Oo()
            calendarView.oOoOOooO.o00o0Oo()
            calendarView.oo0oooO.o00o0Oo()
            // When the check on ooOO0Oo0 returns false, ooOO0Oo0 is replaced by the delegate's
            // oo0oOOO0() result and the same value is copied into OO00o0, so both fields hold the
            // same calendar afterwards.
            if (!calendarView.o00o0Oo(calendarView.oOoooO0O.ooOO0Oo0)) {
                val selectDelegate = calendarView.oOoooO0O
                selectDelegate.ooOO0Oo0 = selectDelegate.oo0oOOO0()
                calendarView.oOoooO0O.oooOOoo0()
                val indexDelegate = calendarView.oOoooO0O
                indexDelegate.OO00o0 = indexDelegate.ooOO0Oo0
            }

            val weekPager: WeekViewPager = calendarView.oo0oOOO0
            // The flag is raised only for the duration of the o00o0Oo() rebuild and cleared
            // straight after; the month and year pagers below follow the same pattern.
            weekPager.oOoooO0O = true
            weekPager.o00o0Oo()
            weekPager.oOoooO0O = false
            // Reselection and listener callbacks happen only when the week pager is visible; a
            // hidden pager is only rebuilt.
            if (weekPager.visibility == View.VISIBLE) {
                weekPager.oOoOOooO = true
                val selected = weekPager.oo0oOOO0.ooOO0Oo0
                weekPager.oo0oooO(selected, false)
                val innerListener = weekPager.oo0oOOO0.oO0O00o
                // The inner listener is cast to o0o0O0O_2, so a listener of any other type would
                // throw ClassCastException here.
                if (innerListener != null) {
                    (innerListener as o0o0O0O_2).oOoooO0O(selected, false)
                }
                val selectListener = weekPager.oo0oOOO0.oOO0O00o
                if (selectListener != null) {
                    selectListener.o00o0Oo(selected, false)
                }
                val week = ooOOO0Oo.o0o0O0O(selected, weekPager.oo0oOOO0.oOoooO0O)
                weekPager.oooOOoo0_3.o000Oo00(week)
            }

            val monthPager: MonthViewPager = calendarView.oo0oooO
            monthPager.oOoooO0O = true
            monthPager.o00o0Oo()
            monthPager.oOoooO0O = false
            if (monthPager.visibility == View.VISIBLE) {
                monthPager.ooOOO0Oo_2 = false
                val monthDelegate = monthPager.oo0oOOO0
                val selected = monthDelegate.ooOO0Oo0
                // Page index of the selected month, counted from the delegate's lower bound year
                // and month; e.g. one year above the lower bound year, month 5, with lower bound
                // month 1 gives 12 + 5 - 1 = 16.
                val position =
                    (selected.oOoooO0O - monthDelegate.o0oOo0OO) * 12 + selected.oo0oooO - monthDelegate.oO0000OO
                monthPager.setCurrentItem(position, false)
                // Pages are found by their position tag; if that page has not been created yet the
                // lookup returns null and its redraw is skipped.
                val monthView = monthPager.findViewWithTag<o00o0Oo>(position)
                if (monthView != null) {
                    monthView.setSelectedCalendar(monthPager.oo0oOOO0.OO00o0)
                    monthView.invalidate()
                    val parentLayout = monthPager.ooOO0O00
                    if (parentLayout != null) {
                        parentLayout.ooOOO0Oo(monthView.o0O0ooo0(monthPager.oo0oOOO0.OO00o0))
                    }
                }
                if (monthPager.ooOO0O00 != null) {
                    val week = ooOOO0Oo.o0o0O0O(selected, monthPager.oo0oOOO0.oOoooO0O)
                    monthPager.ooOO0O00.o000Oo00(week)
                }
                val innerListener = monthPager.oo0oOOO0.oO0O00o
                if (innerListener != null) {
                    (innerListener as o0o0O0O_2).o00o0Oo(selected, false)
                }
                val selectListener = monthPager.oo0oOOO0.oOO0O00o
                if (selectListener != null) {
                    selectListener.o00o0Oo(selected, false)
                }
                monthPager.oo0oOOO0()
            }

            // The year pager is only rebuilt, with no reselection or callbacks.
            val yearPager: YearViewPager = calendarView.oOoOOooO
            yearPager.oo0oooO = true
            yearPager.o00o0Oo()
            yearPager.oo0oooO = false
        }
        // Select and month-change events go to adapters that receive this view.
        mBinding.calendarView.setOnCalendarSelectListener(CalendarSelectListener(this))
        mBinding.calendarView.setOnMonthChangeListener(CalendarListenerAdapter(this))
        val testYear = mBinding.calendarView.curYear
        val testMonth = mBinding.calendarView.curMonth

        // Keyed by each calendar's toString, so adding the same day twice keeps the later entry;
        // days tagged "休" use color d1 and days tagged "班" use color d2.
        val map: MutableMap<String, oooOOoo0_2> = HashMap()
        val d1: Int = getResources().getColor(R.color.vid)
        val d2 = getResources().getColor(R.color.hou)
        var startYear = 2021
        val endYear = 2022
        // endYear is one above startYear, so the body runs exactly once.
        while (startYear < endYear) {
            for (j in 1..3) {
                // Two separate instances are built per day: one only to produce the key and one
                // stored as the value.
                val key = getSchemeCalendar(startYear, 1, j, d1, "休").toString()
                map[key] = getSchemeCalendar(startYear, 1, j, d1, "休")
            }

            var key = getSchemeCalendar(startYear, 2, 7, d2, "班").toString()
            map[key] = getSchemeCalendar(startYear, 2, 7, d2, "班")
            key = getSchemeCalendar(startYear, 2, 20, d2, "班").toString()
            map[key] = getSchemeCalendar(startYear, 2, 20, d2, "班")
            for (k in 11..17) {
                key = getSchemeCalendar(startYear, 2, k, d1, "休").toString()
                map[key] = getSchemeCalendar(startYear, 2, k, d1, "休")
            }

            for (j in 3..5) {
                key = getSchemeCalendar(startYear, 4, j, d1, "休").toString()
                map[key] = getSchemeCalendar(startYear, 4, j, d1, "休")
            }

            key = getSchemeCalendar(startYear, 4, 25, d2, "班").toString()
            map[key] = getSchemeCalendar(startYear, 4, 25, d2, "班")
            key = getSchemeCalendar(startYear, 5, 8, d2, "班").toString()
            map[key] = getSchemeCalendar(startYear, 5, 8, d2, "班")

            for (k in 1..5) {
                key = getSchemeCalendar(startYear, 5, k, d1, "休").toString()
                map[key] = getSchemeCalendar(startYear, 5, k, d1, "休")
            }


            for (j in 12..14) {
                key = getSchemeCalendar(startYear, 6, j, d1, "休").toString()
                map[key] = getSchemeCalendar(startYear, 6, j, d1, "休")
            }

            key = getSchemeCalendar(startYear, 9, 18, d2, "班").toString()
            map[key] = getSchemeCalendar(startYear, 9, 18, d2, "班")
            for (k in 19..21) {
                key = getSchemeCalendar(startYear, 9, k, d1, "休").toString()
                map[key] = getSchemeCalendar(startYear, 9, k, d1, "休")
            }

            key = getSchemeCalendar(startYear, 9, 26, d2, "班").toString()
            map[key] = getSchemeCalendar(startYear, 9, 26, d2, "班")

            key = getSchemeCalendar(startYear, 10, 9, d2, "班").toString()
            map[key] = getSchemeCalendar(startYear, 10, 9, d2, "班")

            for (j in 1..7) {
                key = getSchemeCalendar(startYear, 10, j, d1, "休").toString()
                map[key] = getSchemeCalendar(startYear, 10, j, d1, "休")
            }

            startYear++
        }
        // The whole map is handed over in one call after every entry is added.
        mBinding.calendarView.setSchemeDate(map)

    }


    /**
     * Builds a new calendar with year, month, day, color and text set and nothing else; the values
     * are not range-checked, so an invalid day such as 31 in a 30-day month is stored as given.
     */
    fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        color: Int,
        text: String?
    ): oooOOoo0_2 {
        val calendar = oooOOoo0_2()
        calendar.oOoooO0O = year
        calendar.oo0oooO = month
        calendar.oo0oOOO0 = day
        calendar.o000Oo00 = color
        calendar.ooOOO0Oo = text
        return calendar
    }

}
