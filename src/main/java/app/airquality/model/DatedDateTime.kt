/*
 * Extends WindSample with a "datetime" string, left empty when the key is absent.
 */
package app.airquality.model

import com.google.gson.annotations.SerializedName as oo0oooO

class DatedDateTime : WindSample() {
    @oo0oooO("datetime")
    var datetime: String = ""
}
