package app.airquality.model

import oooOOoo0.oOO0O0OO.oo0oOOO0.o00o0Oo.oo0oooO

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
