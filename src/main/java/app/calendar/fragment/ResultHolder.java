/*
 * Holds a CalendarFragment reference as an ActionType and adds no behaviour of its own.
 */
package app.calendar.fragment;

import app.icon.ActionType;

public final class ResultHolder implements ActionType {
	public final CalendarFragment wrapped;

	public ResultHolder(CalendarFragment calendarFragment) {
		wrapped = calendarFragment;
	}

}
