/*
 * Holds two Gson-parsed readings, each with an intensity and a status. The local reading also
 * carries its data source, and the nearest reading carries its distance.
 */
package app.airquality.model

import com.google.gson.annotations.SerializedName as oo0oooO

class LocationInfo {

    class LocalSpot {
        @oo0oooO("intensity")
        var intensity: Float = 0f

        @oo0oooO("status")
        var status: String = ""

        @oo0oooO("datasource")
        var datasource: String = ""
    }

    class NearestSpot {
        /**
         * This defaults to 0f, so an absent key can't be told apart from a true zero.
         */
        @oo0oooO("distance")
        var distance: Float = 0f

        @oo0oooO("intensity")
        var intensity: Float = 0f

        @oo0oooO("status")
        var status: String = ""
    }

    @oo0oooO("local")
    var local: LocalSpot = LocalSpot()

    @oo0oooO("nearest")
    var nearest: NearestSpot = NearestSpot()
}
