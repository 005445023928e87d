/*
 * Holds one ad configuration record whose fields Gson maps to JSON keys through the SerializedName
 * annotations. Values are read back through plain getters or through the numeric helpers near the
 * end. The news-ad settings are kept as text exactly as received and are only turned into numbers
 * when asked, so a bad value falls back to a fixed default instead of failing. The three sdkType
 * checks compare the stored type against fixed strings, and toString gives a short bracketed
 * summary.
 */
package ad.config.model

import ad.config.model.SerializedKey as ConfigKey
import app.auth.model.AuthRequest
import com.google.gson.annotations.SerializedName
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

class AdController {

    @ConfigKey("s1")
    var slotOne: String = ""

    @ConfigKey("t1")
    var slotTwo: String = ""

    /**
     * Read by the three isSdkType checks, each an exact, case-sensitive string match.
     */
    @SerializedName("sdkType")
    private var sdkType: String = ""

    @SerializedName("appid")
    private var appId: String = ""

    @SerializedName("code")
    private var code: String = ""

    @SerializedName("appkey")
    private var appKey: String = ""

    /**
     * ttInfo and baiduInfo stay null unless the record or a caller sets them, so callers of their
     * getters must handle null.
     */
    @SerializedName("tt")
    private var ttInfo: AuthRequest.AppId? = null

    @SerializedName("baidu")
    private var baiduInfo: AuthRequest.AppCode? = null

    @SerializedName("list_msg")
    private var listMsg: String = ""

    @SerializedName("video_back")
    private var videoBack: String = ""

    @SerializedName("video_base")
    private var videoBase: String = ""

    @SerializedName("related_msg")
    private var related: String = ""

    /**
     * This field and the next three hold numbers as strings; the parsing helpers below convert
     * them on each call.
     */
    @SerializedName("useNewsAd")
    private var useNewsAd: String = StringDecoder.decodeString(byteArrayOf(), 227)

    @SerializedName("newsFirstAd")
    private var newsFirstAd: String = Base64Decryptor.decodeString(byteArrayOf(), 141)

    @SerializedName("newsAdInterval")
    private var newsAdInterval: String = Base64Decryptor.decodeString(byteArrayOf(), 154)

    @SerializedName("newsFont")
    private var newsFont: String = Base64Decryptor.decodeString(byteArrayOf(), 118)

    fun isSdkTypeA(): Boolean = sdkType == Base64Decryptor.decodeString(byteArrayOf(), 176)
    fun isSdkTypeB(): Boolean = sdkType == Base64Decryptor.decodeString(byteArrayOf(), 17)
    fun isSdkTypeC(): Boolean = sdkType == Base64Decryptor.decodeString(byteArrayOf(), 192)
    fun getListMsg(): String = listMsg
    fun getVideoBack(): String = videoBack
    fun getVideoBase(): String = videoBase
    fun getRelated(): String = related

    fun getSdkType(): String = sdkType
    fun getAppId(): String = appId
    fun getCode(): String = code
    fun getAppKey(): String = appKey
    fun getTtInfo(): AuthRequest.AppId? = ttInfo
    fun getBaiduInfo(): AuthRequest.AppCode? = baiduInfo

    fun getUseNewsAd(): String = useNewsAd
    fun getNewsFirstAd(): String = newsFirstAd
    fun getNewsAdIntervalText(): String = newsAdInterval
    fun getNewsFont(): String = newsFont

    fun setSdkType(sdkType: String) {
        this.sdkType = sdkType
    }

    fun setAppId(appId: String) {
        this.appId = appId
    }

    fun setCode(code: String) {
        this.code = code
    }

    fun setAppKey(appKey: String) {
        this.appKey = appKey
    }

    fun setListMsg(listMsg: String) {
        this.listMsg = listMsg
    }

    fun setVideoBack(videoBack: String) {
        this.videoBack = videoBack
    }

    fun setVideoBase(videoBase: String) {
        this.videoBase = videoBase
    }

    fun setRelated(related: String) {
        this.related = related
    }

    fun setUseNewsAd(useNewsAd: String) {
        this.useNewsAd = useNewsAd
    }

    fun setNewsFirstAd(newsFirstAd: String) {
        this.newsFirstAd = newsFirstAd
    }

    fun setNewsAdInterval(newsAdInterval: String) {
        this.newsAdInterval = newsAdInterval
    }

    fun setNewsFont(newsFont: String) {
        this.newsFont = newsFont
    }

    /**
     * Only the exact integer 1 counts: "1" gives true, while "2" or "true" gives false, and
     * unparsable text falls back to 0 and also gives false.
     */
    fun isUseNewsAd(): Boolean = (useNewsAd.toIntOrNull() ?: 0) == 1

    /**
     * Falls back to mode 1 when the text is not an integer, so "" or "x" give 1 while "2" gives 2.
     */
    fun getNewsFirstAdMode(): Int = newsFirstAd.toIntOrNull() ?: 1

    /**
     * For example, "5" gives 5 and "" gives the default 3; there is no range check, so "0" or "-1"
     * pass through unchanged.
     */
    fun getNewsAdInterval(): Int = newsAdInterval.toIntOrNull() ?: 3

    /**
     * Uses the same fallback pattern, with a default of 1.
     */
    fun getNewsFontSize(): Int = newsFont.toIntOrNull() ?: 1

    companion object {
        @JvmField
        val defaultStringOne: String = StringDecoder.decodeString(byteArrayOf(), 88)
        @JvmField
        val defaultStringTwo: String = Base64Decryptor.decodeString(byteArrayOf(), 251)
        @JvmField
        val defaultStringThree: String = StringDecoder.decodeString(byteArrayOf(), 106)
    }

    /**
     * Only sdkType, appId and the four news fields appear here; the slot, code, appKey, nested
     * info and message fields are left out.
     */
    override fun toString(): String {
        return buildString {
            append(Base64Decryptor.decodeString(byteArrayOf(), 58)).append(sdkType)
            append(Base64Decryptor.decodeString(byteArrayOf(), 8)).append(appId)
            append(StringDecoder.decodeString(byteArrayOf(), 206)).append(useNewsAd)
            append(Base64Decryptor.decodeString(byteArrayOf(), 127)).append(newsFirstAd)
            append(Base64Decryptor.decodeString(byteArrayOf(), 109)).append(newsAdInterval)
            append(StringDecoder.decodeString(byteArrayOf(), 22)).append(newsFont)
            append(']')
        }
    }
}
