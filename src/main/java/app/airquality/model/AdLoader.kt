/*
 * Maps a JSON object holding five index entries onto objects through Gson's oo0oooO annotation.
 * Each entry has the same shape: an index number and a description. The entry classes are open so
 * the dated variants can extend them.
 */
package app.airquality.model

import com.google.gson.annotations.SerializedName as oo0oooO

class AdLoader {

    open class Detail {
        @oo0oooO("index")
        var index: Int = 0

        @oo0oooO("desc")
        var description: String? = null
    }

    open class Summary {
        @oo0oooO("index")
        var index: Int = 0

        /**
         * Unlike the other four entries, this description is non-null and defaults to an empty
         * string.
         */
        @oo0oooO("desc")
        var description: String = ""
    }

    open class Brief {
        @oo0oooO("index")
        var index: Int = 0

        @oo0oooO("desc")
        var description: String? = null
    }

    open class Overview {
        @oo0oooO("index")
        var index: Int = 0

        @oo0oooO("desc")
        var description: String? = null
    }

    open class Digest {
        @oo0oooO("index")
        var index: Int = 0

        @oo0oooO("desc")
        var description: String? = null
    }

    /**
     * Each property's name differs from its JSON key, and the annotation value, not the Kotlin
     * name, decides which key fills it.
     */
    @oo0oooO("ultraviolet")
    var detail: Detail = Detail()

    @oo0oooO("comfort")
    var summary: Summary = Summary()

    @oo0oooO("carWashing")
    var brief: Brief = Brief()

    @oo0oooO("dressing")
    var overview: Overview = Overview()

    @oo0oooO("coldRisk")
    var digest: Digest = Digest()
}
