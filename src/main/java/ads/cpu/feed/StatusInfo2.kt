/*
 * Gson-mapped status record with read-only code, status and name fields. isSuccess compares status
 * against one decoded constant. toString builds a debug string from all three fields.
 */
package ads.cpu.feed

import com.google.gson.annotations.SerializedName
import app.strings.builder.StringBuilderHelper
import com.qds.h.StringDecoder
import java.io.Serializable

class StatusInfo2 : Serializable {
    @SerializedName(value = "c")
    val code: String = ""

    @SerializedName(value = "status")
    val status: String = ""

    @SerializedName(value = "name")
    val name: String = ""

    /**
     * isSuccess decodes its constant again on every access and is true only when status matches it
     * exactly.
     */
    val isSuccess: Boolean
        get() = status == StringDecoder.decode(byteArrayOf(), 255)

    override fun toString(): String {
        // The builder alternates decoded separators with name, code and status.
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 253))
            .append(name)
            .append(StringDecoder.decode(byteArrayOf(), 75))
            .append(code)
            .append(StringDecoder.decode(byteArrayOf(), 142))
            .append(status)
        // StringBuilderHelper.appendDecodedAndBuild receives the builder last and returns the
        // finished string.
        val s = StringBuilderHelper.appendDecodedAndBuild(byteArrayOf(), 63, builder)
        return s
    }
}
