/*
 * A Gson-mapped holder for an app id and one ad code id per ad format; each field stays an empty
 * string when its JSON key is absent.
 */
package ad.config.model

import com.google.gson.annotations.SerializedName as oo0oooO

public class AdCodeIds {
    @oo0oooO("sdkAppid")
    public var sdkAppid: String = ""
    @oo0oooO("bannerCodeId")
    public var bannerCodeId: String = ""
    @oo0oooO("minAdCodeId")
    public var minAdCodeId: String = ""
    @oo0oooO("preAdCodeId")
    public var preAdCodeId: String = ""
    @oo0oooO("excitingAdCodeId")
    public var excitingAdCodeId: String = ""
    @oo0oooO("interstitialCodeId")
    public var interstitialCodeId: String = ""
}
