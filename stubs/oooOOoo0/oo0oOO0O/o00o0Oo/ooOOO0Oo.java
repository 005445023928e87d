// Stand-in for the calendar library's date utilities (com.haibin:calendarview CalendarUtil), under the name the app imports.
package oooOOoo0.oo0oOO0O.o00o0Oo;

import java.util.Calendar;

public final class ooOOO0Oo {
    private ooOOO0Oo() {}

    /** Week of the month (0-based) the day falls in, with weeks starting on weekStart (1 = Sunday). */
    public static int o0o0O0O(oooOOoo0_2 c, int weekStart) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(c.oOoooO0O, c.oo0oooO - 1, 1);
        int first = (cal.get(Calendar.DAY_OF_WEEK) - Math.max(weekStart, 1) + 7) % 7;
        return (first + c.oo0oOOO0 - 1) / 7;
    }
}
