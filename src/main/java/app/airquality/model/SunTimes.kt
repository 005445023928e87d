/*
 * Parses sunrise and sunset, each nested in its own object under a "time" string. The class is
 * open so a dated variant can add a date.
 */
package app.airquality.model

import com.google.gson.annotations.SerializedName as oo0oooO

open class SunTimes {
    class SunriseTime {
        @oo0oooO("time")
        var time: String = ""
    }

    class SunsetTime {
        @oo0oooO("time")
        var time: String = ""
    }

    @oo0oooO("sunrise")
    var sunrise: SunriseTime = SunriseTime()

    @oo0oooO("sunset")
    var sunset: SunsetTime = SunsetTime()
}
