// Stand-in for com.haibin:calendarview's WeekViewPager: the week mode, which this calendar keeps hidden.
package com.haibin.calendarview;

import android.content.Context;
import android.view.View;

import oooOOoo0.oo0oOO0O.o00o0Oo.oooOOoo0_2;

public class WeekViewPager extends View {
    public boolean oOoooO0O, oOoOOooO;
    public CalendarViewDelegate oo0oOOO0;
    public CalendarLayout oooOOoo0_3;

    public WeekViewPager(Context context, CalendarViewDelegate delegate) {
        super(context);
        oo0oOOO0 = delegate;
        setVisibility(GONE);
    }

    /** Nothing to rebuild while the week mode is hidden. */
    public void o00o0Oo() {}

    public void oo0oooO(oooOOoo0_2 calendar, boolean smooth) {}
}
