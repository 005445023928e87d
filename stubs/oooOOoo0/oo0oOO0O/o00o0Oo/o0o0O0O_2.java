// Stand-in for the calendar library's inner select listener (com.haibin:calendarview), under the name the app imports.
package oooOOoo0.oo0oOO0O.o00o0Oo;

public interface o0o0O0O_2 {
    void oOoooO0O(oooOOoo0_2 calendar, boolean isClick);

    void o00o0Oo(oooOOoo0_2 calendar, boolean isClick);
}
