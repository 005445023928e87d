// Stand-in for Android-PickerView's WheelTime: year, month and day wheels over a range, in solar or lunar dates.
package app.picker.view.widget;

import android.content.Context;
import android.icu.util.ChineseCalendar;
import android.widget.LinearLayout;

import com.contrarywind.view.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.picker.view.adapter.ArrayWheelAdapter;

public class WheelTime {
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    private static final int LUNAR_OFFSET = 2637;

    private final WheelView wvYear, wvMonth, wvDay;
    private int startYear = 1900, endYear = 2100, hour, minute, second;
    private boolean lunar;
    private String[] labels = {"年", "月", "日", "时", "分", "秒"};

    public WheelTime(Context context, LinearLayout container) {
        wvYear = new WheelView(context);
        wvMonth = new WheelView(context);
        wvDay = new WheelView(context);
        for (WheelView w : new WheelView[]{wvYear, wvMonth, wvDay}) {
            container.addView(w, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        wvYear.setOnItemSelectedListener(i -> fillDays());
        wvMonth.setOnItemSelectedListener(i -> fillDays());
    }

    void style(int textSize, float lineSpacing, int visible) {
        for (WheelView w : new WheelView[]{wvYear, wvMonth, wvDay}) {
            w.setTextSize(textSize);
            w.setLineSpacingMultiplier(lineSpacing);
            w.setItemsVisibleCount(visible);
        }
    }

    public void setRangDate(Calendar start, Calendar end) {
        if (start != null) startYear = start.get(Calendar.YEAR);
        if (end != null) endYear = end.get(Calendar.YEAR);
    }

    public boolean isLunarCalendar() {
        return lunar;
    }

    public void setLunarCalendar(boolean lunar) {
        this.lunar = lunar;
    }

    /** Null keeps a column's default label. */
    public void setLabels(String year, String month, String day, String hours, String mins, String seconds) {
        String[] given = {year, month, day, hours, mins, seconds};
        for (int i = 0; i < 6; i++) if (given[i] != null) labels[i] = given[i];
    }

    private static List<String> range(int from, int to, String label) {
        List<String> l = new ArrayList<>();
        for (int i = from; i <= to; i++) l.add(i + label);
        return l;
    }

    /** Shows the solar date given (month 0-based), converted to the lunar calendar in lunar mode. */
    public void setPicker(int year, int month, int day, int h, int m, int s) {
        hour = h;
        minute = m;
        second = s;
        int y = year, mo = month + 1, d = day;
        if (lunar) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month, day, 12, 0);
            ChineseCalendar cc = new ChineseCalendar(c.getTime());
            y = cc.get(ChineseCalendar.EXTENDED_YEAR) - LUNAR_OFFSET;
            mo = cc.get(ChineseCalendar.MONTH) + 1;
            d = cc.get(ChineseCalendar.DAY_OF_MONTH);
        }
        wvYear.setAdapter(new ArrayWheelAdapter<>(range(startYear, endYear, labels[0])));
        wvYear.setCurrentItem(y - startYear);
        wvMonth.setAdapter(new ArrayWheelAdapter<>(range(1, 12, labels[1])));
        wvMonth.setCurrentItem(mo - 1);
        fillDays();
        wvDay.setCurrentItem(d - 1);
    }

    private int daysInMonth(int year, int month) {
        if (lunar) {
            ChineseCalendar cc = new ChineseCalendar();
            cc.clear();
            cc.set(ChineseCalendar.EXTENDED_YEAR, year + LUNAR_OFFSET);
            cc.set(ChineseCalendar.MONTH, month - 1);
            cc.set(ChineseCalendar.DAY_OF_MONTH, 1);
            return cc.getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void fillDays() {
        int keep = wvDay.getCurrentItem();
        int days = daysInMonth(startYear + wvYear.getCurrentItem(), wvMonth.getCurrentItem() + 1);
        wvDay.setAdapter(new ArrayWheelAdapter<>(range(1, days, labels[2])));
        wvDay.setCurrentItem(Math.min(keep, days - 1));
    }

    /** The solar date and time picked, in dateFormat's form. */
    public String getTime() {
        int y = startYear + wvYear.getCurrentItem(), m = wvMonth.getCurrentItem() + 1, d = wvDay.getCurrentItem() + 1;
        Calendar c = Calendar.getInstance();
        if (lunar) {
            ChineseCalendar cc = new ChineseCalendar();
            cc.clear();
            cc.set(ChineseCalendar.EXTENDED_YEAR, y + LUNAR_OFFSET);
            cc.set(ChineseCalendar.MONTH, m - 1);
            cc.set(ChineseCalendar.IS_LEAP_MONTH, 0);
            cc.set(ChineseCalendar.DAY_OF_MONTH, d);
            c.setTime(cc.getTime());
        } else {
            c.clear();
            c.set(y, m - 1, d);
        }
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, second);
        return dateFormat.format(c.getTime());
    }
}
