// Stand-in for com.haibin:calendarview's CalendarView: a month pager over a date range, a selected day and marked days.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

import app.widget.calendar.CalendarDate;
import oooOOoo0.oo0oOO0O.o00o0Oo.o00o0Oo;
import oooOOoo0.oo0oOO0O.o00o0Oo.oooOOoo0_2;

public class CalendarView extends FrameLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(CalendarDate calendar);

        void onCalendarSelect(CalendarDate calendar, boolean isClick);
    }

    /** Month change listener. */
    public interface ooOO0O00_2 {
        default void onMonthChange(int year, int month) {}
    }

    public final CalendarViewDelegate oOoooO0O = new CalendarViewDelegate();
    public final WeekViewPager oo0oOOO0;
    public final YearViewPager oOoOOooO;
    public final MonthViewPager oo0oooO;
    private ooOO0O00_2 monthChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("month_view".equals(attrs.getAttributeName(i))) oOoooO0O.monthViewClass = attrs.getAttributeValue(i);
        }
        oOoooO0O.O000OO0 = oOoooO0O.position(oOoooO0O.ooO0oo0o.oOoooO0O, oOoooO0O.ooO0oo0o.oo0oooO);
        oo0oOOO0 = new WeekViewPager(context, oOoooO0O);
        oOoOOooO = new YearViewPager(context);
        oo0oooO = new MonthViewPager(context, oOoooO0O);
        addView(oo0oooO);
        addView(oo0oOOO0);
        addView(oOoOOooO);
        oo0oooO.setCurrentItem(oOoooO0O.O000OO0, false);
        oo0oooO.addOnPageChangeListener(new MonthViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int months = oOoooO0O.oO0000OO - 1 + position;
                int year = oOoooO0O.o0oOo0OO + months / 12, month = months % 12 + 1;
                // the month shown is indexed on its selected day, else on its first day
                oooOOoo0_2 selected = oOoooO0O.ooOO0Oo0;
                oOoooO0O.OO00o0 = selected.oOoooO0O == year && selected.oo0oooO == month ? selected : oooOOoo0_2.of(year, month, 1);
                if (monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
            }
        });
    }

    public int getCurYear() {
        return oOoooO0O.ooO0oo0o.oOoooO0O;
    }

    public int getCurMonth() {
        return oOoooO0O.ooO0oo0o.oo0oooO;
    }

    public int getCurDay() {
        return oOoooO0O.ooO0oo0o.oo0oOOO0;
    }

    /** Whether the day lies in the calendar's range. */
    public boolean o00o0Oo(oooOOoo0_2 calendar) {
        return calendar != null && oOoooO0O.inRange(calendar.oOoooO0O, calendar.oo0oooO, calendar.oo0oOOO0);
    }

    /** Scrolls to the day's month and selects it. */
    public void oo0oooO(int year, int month, int day) {
        if (!oOoooO0O.inRange(year, month, day)) return;
        oooOOoo0_2 c = oooOOoo0_2.of(year, month, day);
        oOoooO0O.ooOO0Oo0 = c;
        oOoooO0O.OO00o0 = c;
        oOoooO0O.oooOOoo0();
        oo0oooO.setCurrentItem(oOoooO0O.position(year, month), false);
        oo0oooO.oo0oOOO0();
        notifySelect(false);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        oOoooO0O.selectListener = listener;
        if (listener != null && o00o0Oo(oOoooO0O.ooOO0Oo0)) notifySelect(false);
    }

    public void setOnMonthChangeListener(ooOO0O00_2 listener) {
        monthChangeListener = listener;
    }

    /** Marks the days whose key (the date's string form) is in the map, and redraws. */
    public void setSchemeDate(Map<String, oooOOoo0_2> schemes) {
        oOoooO0O.schemes = schemes;
        oOoooO0O.oooOOoo0();
        oo0oooO.o00o0Oo();
    }

    private void notifySelect(boolean isClick) {
        if (oOoooO0O.selectListener == null) return;
        o00o0Oo page = oo0oooO.findViewWithTag(oo0oooO.getCurrentItem());
        oooOOoo0_2 c = oOoooO0O.ooOO0Oo0;
        CalendarDate d = page != null ? page.cell(c) : new CalendarDate(c.oOoooO0O, c.oo0oooO, c.oo0oOOO0).withLunar();
        oOoooO0O.selectListener.onCalendarSelect(d, isClick);
    }
}
