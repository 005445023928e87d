// Stand-in for com.haibin:calendarview's CalendarLayout (the expandable parent of the pagers); this calendar has none.
package com.haibin.calendarview;

public interface CalendarLayout {
    void ooOOO0Oo(int selectPosition);

    void o000Oo00(int week);
}
