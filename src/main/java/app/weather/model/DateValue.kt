package app.weather.model

import oooOOoo0.oOO0O0OO.oo0oOOO0.o00o0Oo.oo0oooO

/**
 * 日期信息容器
 */
open class DateValue {
    @oo0oooO("date")
    var date: String = ""
}
