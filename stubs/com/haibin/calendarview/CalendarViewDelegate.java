// Stand-in for com.haibin:calendarview's CalendarViewDelegate: the range, today and the selection the pagers share.
package com.haibin.calendarview;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import oooOOoo0.oo0oOO0O.o00o0Oo.o0o0O0O_2;
import oooOOoo0.oo0oOO0O.o00o0Oo.oooOOoo0_2;

public class CalendarViewDelegate {
    public interface SelectListener {
        void o00o0Oo(oooOOoo0_2 calendar, boolean isClick);
    }

    /** Range: min year/month/day, max year/month/day. */
    public int o0oOo0OO = 1971, oO0000OO = 1, o0OOoOo0 = 1, oOoOoo0O = 2055, oOooo00O = 12, o0OooOoo = 31;
    /** Today. */
    public oooOOoo0_2 ooO0oo0o = oo0oOOO0();
    /** Month page of today, counted from the range's first month. */
    public int O000OO0;
    /** Selected day and the day the pagers index on. */
    public oooOOoo0_2 ooOO0Oo0 = ooO0oo0o, OO00o0 = ooO0oo0o;
    public o0o0O0O_2 oO0O00o;
    public SelectListener oOO0O00o;
    /** First day of the week: 1 = Sunday. */
    public int oOoooO0O = 1;
    public Map<String, oooOOoo0_2> schemes = new HashMap<>();
    public CalendarView.OnCalendarSelectListener selectListener;
    public String monthViewClass;

    /** Today's date. */
    public oooOOoo0_2 oo0oOOO0() {
        Calendar c = Calendar.getInstance();
        return oooOOoo0_2.of(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /** Copies the scheme of the selected day onto it. */
    public void oooOOoo0() {
        oooOOoo0_2 s = schemes.get(ooOO0Oo0.toString());
        if (s != null) {
            ooOO0Oo0.o000Oo00 = s.o000Oo00;
            ooOO0Oo0.ooOOO0Oo = s.ooOOO0Oo;
        }
    }

    public int monthCount() {
        return (oOoOoo0O - o0oOo0OO) * 12 + oOooo00O - oO0000OO + 1;
    }

    public int position(int year, int month) {
        return (year - o0oOo0OO) * 12 + month - oO0000OO;
    }

    public boolean inRange(int year, int month, int day) {
        String s = oooOOoo0_2.of(year, month, day).toString();
        return s.compareTo(oooOOoo0_2.of(o0oOo0OO, oO0000OO, o0OOoOo0).toString()) >= 0
                && s.compareTo(oooOOoo0_2.of(oOoOoo0O, oOooo00O, o0OooOoo).toString()) <= 0;
    }
}
