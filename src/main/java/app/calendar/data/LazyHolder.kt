/*
 * Creates one DefaultCalendarDataSource on the first read of instance and returns that same object
 * afterwards.
 */
package app.calendar.data

import app.calendar.home.data.source.impl.DefaultCalendarDataSource

class LazyHolder {
    private val lazyInstance: Lazy<CalendarDataSource> = lazy {
        DefaultCalendarDataSource()
    }

    val instance: CalendarDataSource
        get() = lazyInstance.value
}
