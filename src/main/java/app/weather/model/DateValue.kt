/*
 * Open holder for a date string that Gson fills from JSON.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName as oo0oooO

/**
 * 日期信息容器
 */
open class DateValue {
    @oo0oooO("date")
    var date: String = ""
}
