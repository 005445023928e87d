package app.calendar.home.model

/**
 * 日历页状态：count 为知识点已换过的次数
 */
data class CalendarModel(val count: Int)
