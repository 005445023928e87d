// Stand-in: the calendar library's day cell under the second name the app's month view imports.
package app.calendar.widget

typealias AdDislikeListener = app.widget.calendar.CalendarDate
