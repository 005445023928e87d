// Stand-in for com.haibin:calendarview's BaseMonthView (under the name the app imports): lays out one month's days and picks one on touch.
package oooOOoo0.oo0oOO0O.o00o0Oo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.haibin.calendarview.CalendarViewDelegate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.widget.calendar.CalendarDate;

public abstract class o00o0Oo extends View {
    protected final List<CalendarDate> mItems = new ArrayList<>();
    protected CalendarViewDelegate delegate;
    protected int year, month;
    protected int itemWidth, itemHeight;
    protected float dayBaseline;
    protected Paint mCurMonthTextPaint = paint(0xff333333), mOtherMonthTextPaint = paint(0xffaaaaaa),
            curMonthLunarPaint = paint(0xff666666), otherMonthLunarPaint = paint(0xffbbbbbb),
            mSelectedDayTextPaint = paint(0xffffffff), selectedLunarTextPaint = paint(0xffffffff);
    private oooOOoo0_2 selected;

    public o00o0Oo(Context context) {
        super(context);
        itemHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
    }

    private static Paint paint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextAlign(Paint.Align.CENTER);
        p.setColor(color);
        return p;
    }

    /** Fills the grid with the six weeks that show the month, leading and trailing days included. */
    public void setup(CalendarViewDelegate delegate, int year, int month) {
        this.delegate = delegate;
        this.year = year;
        this.month = month;
        selected = delegate.ooOO0Oo0;
        mItems.clear();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) - delegate.oOoooO0O + 7) % 7));
        for (int i = 0; i < 42; i++) {
            CalendarDate d = new CalendarDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)).withLunar();
            d.currentMonth = d.month == month;
            d.today = key(d).equals(delegate.ooO0oo0o.toString());
            oooOOoo0_2 scheme = delegate.schemes.get(key(d));
            if (scheme != null) {
                d.schemeColor = scheme.o000Oo00;
                d.lunarText = scheme.ooOOO0Oo;
            }
            mItems.add(d);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        setSelectedCalendar(selected);
        requestLayout();
    }

    private static String key(CalendarDate d) {
        return oooOOoo0_2.of(d.year, d.month, d.day).toString();
    }

    public void setSelectedCalendar(oooOOoo0_2 calendar) {
        selected = calendar;
        for (CalendarDate d : mItems) d.selected = calendar != null && key(d).equals(calendar.toString());
    }

    /** Index of the day in the grid, or -1. */
    public int o0O0ooo0(oooOOoo0_2 calendar) {
        for (int i = 0; i < mItems.size(); i++) if (key(mItems.get(i)).equals(calendar.toString())) return i;
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * 6, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        itemWidth = getWidth() / 7;
        Paint.FontMetrics m = mCurMonthTextPaint.getFontMetrics();
        dayBaseline = itemHeight / 2f - (m.ascent + m.descent) / 2;
        onPrepare();
        for (int i = 0; i < mItems.size(); i++) {
            CalendarDate d = mItems.get(i);
            int x = (i % 7) * itemWidth, y = (i / 7) * itemHeight;
            boolean hasScheme = d.lunarText != null && !d.lunarText.isEmpty();
            boolean drawScheme = true;
            if (d.selected) drawScheme = getLifeIndexAt(canvas, d, x, y, hasScheme);
            if (hasScheme && drawScheme) AdReporter(canvas, d, x, y);
            onDrawText(canvas, d, x, y, hasScheme, d.selected);
        }
    }

    /** A tap selects the day under it and tells the calendar's listeners. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && itemWidth > 0) {
            int i = (int) (event.getY() / itemHeight) * 7 + (int) (event.getX() / itemWidth);
            if (i >= 0 && i < mItems.size()) {
                CalendarDate d = mItems.get(i);
                if (delegate.inRange(d.year, d.month, d.day)) {
                    oooOOoo0_2 c = oooOOoo0_2.of(d.year, d.month, d.day);
                    delegate.ooOO0Oo0 = c;
                    delegate.OO00o0 = c;
                    setSelectedCalendar(c);
                    invalidate();
                    if (delegate.selectListener != null) delegate.selectListener.onCalendarSelect(d, true);
                }
            }
            return true;
        }
        return event.getAction() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }

    /** The day this grid shows for a date, or a new cell when it is not on the grid. */
    public CalendarDate cell(oooOOoo0_2 c) {
        int i = o0O0ooo0(c);
        return i >= 0 ? mItems.get(i) : new CalendarDate(c.oOoooO0O, c.oo0oooO, c.oo0oOOO0).withLunar();
    }

    protected abstract boolean getLifeIndexAt(Canvas canvas, CalendarDate calendar, int x, int y, boolean hasScheme);

    protected abstract void AdReporter(Canvas canvas, CalendarDate calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, CalendarDate calendar, int x, int y, boolean hasScheme, boolean isSelected);

    protected void onPrepare() {}
}
