/*
 * Holds the state string of one auth request, plus optional app-id and app-code payloads whose
 * fields map through oo0oooO to the Gson keys "appid" and "code". Each nested class builds its
 * toString from decoded pieces and its own fields, then passes the builder to BuilderStrings to
 * add the suffix. The companion holds three decoded string constants and the integer states 0, 1
 * and 2.
 */
package app.auth.model

import app.strings.builder.StringBuilderHelper as BuilderStrings
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import com.google.gson.annotations.SerializedName as oo0oooO

class AuthRequest(val state: String) {
    var appId: AppId? = null
    var appCode: AppCode? = null
    var code: String = ""
    var fallback: String = Base64Decryptor.decodeString(byteArrayOf(), 4)

    /**
     * Exact, case-sensitive comparison against the state fixed at construction.
     */
    fun matchesState(other: String): Boolean {
        return this.state == other
    }

    data class AppId(
        @field:oo0oooO("appid") val appid: String?
    ) {
        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decodeString(byteArrayOf(), 99)).append(appid)
            // A null appid is appended as the text "null", so the result is still a string.
            return BuilderStrings.closeWithSuffix(byteArrayOf(-7), 74, builder)
        }
    }

    data class AppCode(
        @field:oo0oooO("appid") val appid: String?,
        @field:oo0oooO("code") val code: String
    ) {
        override fun toString(): String {
            val builder = StringBuilder()
                .append(Base64Decryptor.decodeString(byteArrayOf(), 252))
                .append(appid).append(StringDecoder.decodeString(byteArrayOf(), 122))
                .append(code)
            return BuilderStrings.finishWithSuffix(byteArrayOf(), 144, builder)
        }
    }

    companion object {
        @JvmField
        val CONSTANT_ONE: String = StringDecoder.decodeString(byteArrayOf(), 134)
        @JvmField
        val CONSTANT_TWO: String = Base64Decryptor.decodeString(byteArrayOf(), 4)
        @JvmField
        val CONSTANT_THREE: String = StringDecoder.decodeString(byteArrayOf(), 200)
        const val STATE_IDLE = 0
        const val STATE_PENDING = 1
        const val STATE_DONE = 2
    }
}
