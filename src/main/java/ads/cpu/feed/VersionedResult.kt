/*
 * Gson-mapped wrapper that pairs a version string with a typed result. result stays null when the
 * JSON has no "res" key.
 */
package ads.cpu.feed

import com.google.gson.annotations.SerializedName
import app.strings.builder.StringBuilderHelper
import com.qds.h.StringDecoder
import java.io.Serializable

class VersionedResult<T> : Serializable {
    @SerializedName("version")
    var version: String = ""

    /** 内容 */
    @SerializedName("res")
    var result: T? = null

    override fun toString(): String {
        // toString puts the version between decoded segments, then passes the builder, result and
        // ')' to StringBuilderHelper.appendValueAndChar.
        val s = StringBuilderHelper.appendValueAndChar(
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 251))
                .append(version)
                .append(StringDecoder.decode(byteArrayOf(), 67)),
            result, ')'
        )
        return s
    }
}
