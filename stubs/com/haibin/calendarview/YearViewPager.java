// Stand-in for com.haibin:calendarview's YearViewPager: the year mode, which this calendar keeps hidden.
package com.haibin.calendarview;

import android.content.Context;
import android.view.View;

public class YearViewPager extends View {
    public boolean oo0oooO;

    public YearViewPager(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void o00o0Oo() {}
}
