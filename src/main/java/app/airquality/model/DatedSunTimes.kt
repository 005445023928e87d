/*
 * Adds a "date" string to SunTimes so each sunrise and sunset pair carries its day.
 */
package app.airquality.model

import com.google.gson.annotations.SerializedName as oo0oooO

class DatedSunTimes : SunTimes() {
    @oo0oooO("date")
    var date: String = ""
}
