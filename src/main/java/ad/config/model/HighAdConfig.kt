/*
 * Gson-mapped settings for the high ad style: a list of placements plus fas and interval strings,
 * each keeping its initializer value when the JSON lacks the key.
 */
package ad.config.model

import ad.config.model.RemoteAdConfig as AdStyleConfig
import com.qds.h.StringDecoder
import com.google.gson.annotations.SerializedName as oo0oooO

public class HighAdConfig {
    @oo0oooO("highAdStyle")
    public var highAdStyles: List<AdStyleConfig.AdPlacement>? = null
    @oo0oooO("highAdFas")
    public var highAdFas: String = StringDecoder.decodeString(byteArrayOf(90), 109)
    @oo0oooO("minInterval")
    public var minInterval: String? = StringDecoder.decodeString(byteArrayOf(48), 112)
    @oo0oooO("maxInterval")
    public var maxInterval: String? = ""
}
