/*
 * Keeps the given CSCalendarView in a public field while implementing the calendar view's listener
 * interface, and declares no methods of its own.
 */
package app.calendar.home.selection;

import com.haibin.calendarview.CalendarView;
import com.tool.calendar.ui.view.CSCalendarView;

public final class CalendarListenerAdapter implements CalendarView.ooOO0O00_2 {
	public final CSCalendarView holder;

	public CalendarListenerAdapter(CSCalendarView cSCalendarView) {
		holder = cSCalendarView;
	}
}
