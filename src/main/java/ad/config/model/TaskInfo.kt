/*
 * A Gson-mapped task record with a dpId, url, task id and model, where model starts as a decoded
 * default string.
 */
package ad.config.model

import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import com.google.gson.annotations.SerializedName as oo0oooO

public class TaskInfo {
    @oo0oooO("dpId")
    public var dpId: String = ""
    @oo0oooO("url")
    public var url: String = ""
    @oo0oooO("taskid")
    public var taskId: String = ""
    @oo0oooO("model")
    public var model: String = Base64Decryptor.decodeString(byteArrayOf(), 248)

    public companion object Corpses {
        @JvmField
        public val TAG_PRIMARY: String = Base64Decryptor.decodeString(byteArrayOf(), 36)
        @JvmField
        public val TAG_SECONDARY: String = StringDecoder.decodeString(byteArrayOf(), 154)
        @JvmField
        public val TAG_TERTIARY: String = Base64Decryptor.decodeString(byteArrayOf(), 203)
    }
}
