/*
 * Adds a "date" string to the Summary entry for dated records.
 */
package app.airquality.model

import com.google.gson.annotations.SerializedName as oo0oooO

class DatedSummary : AdLoader.Summary() {
    @oo0oooO("date")
    var date: String = ""
}
