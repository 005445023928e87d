// Stand-in for the calendar library's day cell (com.haibin:calendarview Calendar), under the name the app imports.
package app.widget.calendar;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;

/** One day of the month grid: solar date, week day (0 = Sunday), lunar date and the marks drawn on it. */
public class CalendarDate {
    private static final String[] DAYS = {"初", "十", "廿", "三"};
    private static final String[] NUMS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    public int year, month, day, week;
    public boolean selected, currentMonth, today;
    public int schemeColor;
    public String lunarText = "", festival = "", schemeA = "", schemeB = "", schemeC = "";
    public CalendarDate lunarCalendar;

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        week = c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** The lunar date of this day, from the platform's Chinese calendar; festival shows its day name. */
    public CalendarDate withLunar() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, 12, 0);
        ChineseCalendar cc = new ChineseCalendar(c.getTime());
        int lm = cc.get(ChineseCalendar.MONTH) + 1;
        int ld = cc.get(ChineseCalendar.DAY_OF_MONTH);
        lunarCalendar = new CalendarDate(year, month, day);
        lunarCalendar.year = cc.get(ChineseCalendar.EXTENDED_YEAR) - 2637;
        lunarCalendar.month = lm;
        lunarCalendar.day = ld;
        festival = ld == 1 ? (lm == 1 ? "正" : lm == 10 ? "十" : NUMS[lm % 10]) + "月"
                : ld == 10 ? "初十" : ld == 20 ? "二十" : ld == 30 ? "三十" : DAYS[ld / 10] + NUMS[ld % 10];
        return this;
    }

    public int getYear() { return year; }
    public int getMonth() { return month; }
    public int getDay() { return day; }
    public int getWeek() { return week; }
    public CalendarDate getLunarCalendar() { return lunarCalendar; }
    public boolean isSelected() { return selected; }
    public boolean getCurrentMonth() { return currentMonth; }
    public boolean getToday() { return today; }
    public int getSchemeColor() { return schemeColor; }
    public String getLunarText() { return lunarText; }
    public String getFestival() { return festival; }
    public String getSchemeA() { return schemeA; }
    public String getSchemeB() { return schemeB; }
    public String getSchemeC() { return schemeC; }
}
