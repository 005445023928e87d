// Stand-in for com.haibin:calendarview's MonthView (under the name the app imports): the base the app's month view draws on.
package app.calendar.widget;

import android.content.Context;

public abstract class WeatherDetailBinding extends oooOOoo0.oo0oOO0O.o00o0Oo.o00o0Oo {
    public WeatherDetailBinding(Context context) {
        super(context);
    }
}
