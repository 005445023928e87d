// Stand-in for the calendar library's date (com.haibin:calendarview Calendar), under the name the app imports.
package oooOOoo0.oo0oOO0O.o00o0Oo;

/** A day: year, month (1-12), day; scheme colour and text mark it in the month grid. */
public class oooOOoo0_2 {
    public int oOoooO0O;
    public int oo0oooO;
    public int oo0oOOO0;
    public int o000Oo00;
    public String ooOOO0Oo;

    public static oooOOoo0_2 of(int year, int month, int day) {
        oooOOoo0_2 c = new oooOOoo0_2();
        c.oOoooO0O = year;
        c.oo0oooO = month;
        c.oo0oOOO0 = day;
        return c;
    }

    /** yyyyMMdd, so the string forms sort like the dates and key the scheme map. */
    @Override
    public String toString() {
        return String.format(java.util.Locale.US, "%04d%02d%02d", oOoooO0O, oo0oooO, oo0oOOO0);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof oooOOoo0_2 && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
