/*
 * Models one tracked event as a Gson-mapped data class. Its default values come from StringDecoder
 * and Base64Decryptor calls. The check methods compare fields against results from the same calls,
 * and toString joins further call results with each field.
 */
package app.config.remote

import com.google.gson.annotations.SerializedName as JsonKey
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

data class TrackEvent(
    @JsonKey("atCtr") var atCounter: String? = null,
    @JsonKey("atTime") var timestamp: Long = 0L,
    @JsonKey("reportCtr") var reportCounter: String? = StringDecoder.decode(byteArrayOf(), 47),
    @JsonKey("actType") var actionType: String = Base64Decryptor.decrypt(byteArrayOf(), 154),
    @JsonKey("sfCtr") var sfCounter: String? = Base64Decryptor.decrypt(byteArrayOf(), 209),
    @JsonKey("scit") var sceneInfo: String? = StringDecoder.decode(byteArrayOf(), 104)
) {
    /**
     * Any exception, such as non-numeric or empty text, yields 0 instead of propagating.
     */
    fun parseActionType(): Int = try {
        actionType.toInt()
    } catch (e: Exception) {
        0
    }

    /**
     * Kotlin's == compares string content, and a null counter never equals a non-null result.
     */
    fun isSpecialAtCounter(): Boolean {
        return atCounter == Base64Decryptor.decrypt(byteArrayOf(), 124)
    }

    fun isSpecialReportCounter(): Boolean {
        return reportCounter == StringDecoder.decode(byteArrayOf(), 145)
    }

    /**
     * Null fields are appended as "null", and the closing ')' ends the text.
     */
    override fun toString(): String {
        return StringBuilder()
            .append(Base64Decryptor.decrypt(byteArrayOf(), 96)).append(atCounter)
            .append(Base64Decryptor.decrypt(byteArrayOf(), 243)).append(timestamp)
            .append(Base64Decryptor.decrypt(byteArrayOf(), 188)).append(reportCounter)
            .append(StringDecoder.decode(byteArrayOf(), 98)).append(actionType)
            .append(Base64Decryptor.decrypt(byteArrayOf(), 117)).append(sfCounter)
            .append(Base64Decryptor.decrypt(byteArrayOf(), 77)).append(sceneInfo)
            .append(')')
            .toString()
    }
}
