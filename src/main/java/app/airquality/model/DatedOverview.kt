/*
 * Adds a "date" string to the Overview entry for dated records.
 */
package app.airquality.model

import com.google.gson.annotations.SerializedName as oo0oooO

class DatedOverview : AdLoader.Overview() {
    @oo0oooO("date")
    var date: String = ""
}
