/*
 * Adds a "date" string to the Detail entry for dated records.
 */
package app.airquality.model

import com.google.gson.annotations.SerializedName as oo0oooO

class DatedDetail : AdLoader.Detail() {
    @oo0oooO("date")
    var date: String = ""
}
