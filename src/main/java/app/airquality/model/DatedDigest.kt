/*
 * Adds a "date" string to the Digest entry for dated records.
 */
package app.airquality.model

import com.google.gson.annotations.SerializedName as oo0oooO

class DatedDigest : AdLoader.Digest() {
    @oo0oooO("date")
    var date: String = ""
}
