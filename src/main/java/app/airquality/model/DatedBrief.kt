/*
 * Adds a "date" string to the Brief entry for dated records.
 */
package app.airquality.model

import com.google.gson.annotations.SerializedName as oo0oooO

class DatedBrief : AdLoader.Brief() {
    @oo0oooO("date")
    var date: String = ""
}
