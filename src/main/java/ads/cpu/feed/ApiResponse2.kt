/*
 * Gson-mapped response envelope holding an error code, a session id and a typed payload. It
 * implements Serializable so the whole object can be passed around.
 */
package ads.cpu.feed

import com.google.gson.annotations.SerializedName
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper
import java.io.Serializable

open class ApiResponse2<T> : Serializable {
    /**
     * errorCode starts at -1, sessionId at an empty string and data at null. Each keeps that
     * starting value when its JSON key is absent.
     */
    @SerializedName(value = "errno")
    var errorCode: Int = -1

    @SerializedName(value = "data")
    var data: T? = null

    @SerializedName(value = "sid")
    var sessionId: String = ""

    override fun toString(): String {
        // toString alternates Base64Decryptor segments with errorCode and sessionId. It then hands
        // the builder, data and ')' to StringBuilderHelper.appendValueAndChar to produce the final
        // text.
        val s = StringBuilderHelper.appendValueAndChar(
            StringBuilder()
                .append(Base64Decryptor.decrypt(byteArrayOf(), 218))
                .append(errorCode)
                .append(Base64Decryptor.decrypt(byteArrayOf(), 232))
                .append(sessionId)
                .append(Base64Decryptor.decrypt(byteArrayOf(), 69)),
            data, ')'
        )
        return s
    }
}
