/*
 * Holds one notice message, filled by Gson through the SerializedName keys and marked Serializable
 * so it can be passed as a whole. Optional texts are nullable, and each is paired with a NonNull
 * view that substitutes a default when it is null.
 */
package ad.config.model

import com.google.gson.annotations.SerializedName
import app.base.common.config.constants.AppConstants.KeyTable
import com.qds.h.StringDecoder as StringCipher
import com.qds.h.StringDecoder
import java.io.Serializable

class NoticeMessage : Serializable {

    // 消息ID
    @SerializedName("msgId")
    var msgId: String = ""

    @SerializedName("loadingMsg")
    var loadingMsg: String? = null


    /**
     * Falls back to a decoded default only when loadingMsg is null; an empty string passes through
     * unchanged.
     */
    val loadingMsgNonNull: String
        get() = loadingMsg ?: StringDecoder.decode(byteArrayOf(), 59)

    /**
     * The JSON key is spelled finshMsg, so payloads must use that spelling for this field to be
     * filled.
     */
    @SerializedName("finshMsg")
    var finishMsg: String? = null

    val finishMsgNonNull: String
        get() = finishMsg ?: StringDecoder.decode(byteArrayOf(), 254)

    @SerializedName("msgType")
    var msgType: String = ""


    @SerializedName("icon1")
    var icon1: String? = ""

    val icon1NonNull: String
        get() = icon1 ?: ""

    @SerializedName("text1")
    var text1: String? = ""

    val text1NonNull: String
        get() = text1 ?: ""

    @SerializedName("icon2")
    var icon2: String? = ""

    val icon2NonNull: String
        get() = icon2 ?: ""

    @SerializedName("text2")
    var text2: String? = ""

    val text2NonNull: String
        get() = text2 ?: ""

    @SerializedName("btnText")
    var btnText: String? = ""

    val btnTextNonNull: String
        get() = btnText ?: ""

    @SerializedName("per")
    var per: String = StringCipher.decode(byteArrayOf(), 155)


    companion object {
        val key = KeyTable.key()

        @JvmField
        val keyTag = StringCipher.decode(byteArrayOf(), 108)
    }

}
