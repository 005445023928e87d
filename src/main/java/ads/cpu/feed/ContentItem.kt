/*
 * Gson-mapped feed entry whose one-letter and short JSON keys map onto string fields such as
 * source, images, link, comment count and title. imageList turns the single images string into a
 * list. toString assembles a debug description from decoded segments and every field.
 */
package ads.cpu.feed

import com.google.gson.annotations.SerializedName
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper
import com.qds.h.StringDecoder
import java.io.Serializable

class ContentItem : Serializable {
    @SerializedName(value = "f")
    var from: String = ""

    /**
     * All images arrive in this one string. imageList splits it, so this field itself is never a
     * list.
     */
    @SerializedName(value = "i")
    var images: String = ""

    @SerializedName(value = "u")
    var url: String = ""

    /**
     * The comment count is kept as text, exactly as the JSON gives it. Callers must parse it
     * before doing arithmetic.
     */
    @SerializedName(value = "cmt_num")
    var commentCount: String = ""

    /**
     * display and category are declared nullable, unlike the other six fields. Code reading them
     * must handle null.
     */
    @SerializedName(value = "display")
    var display: String? = ""

    @SerializedName(value = "c")
    var category: String? = ""

    @SerializedName(value = "p")
    var pic: String = ""

    @SerializedName(value = "t")
    var title: String = ""

    /**
     * imageList builds a fresh list on every call, so changing the result leaves images untouched.
     */
    fun imageList(): List<String> {
        val res: MutableList<String> = ArrayList()
        // With an empty images string, split is skipped and the result is an empty list.
        if (images.isNotEmpty()) {
            val src = images.split(*arrayOf<String>())
            for (item in src) {
                res.add(item)
            }
        }

        return res
    }

    override fun toString(): String {
        // toString interleaves segments from StringDecoder and Base64Decryptor with each field,
        // ending with display. It then passes the builder, category and ')' to
        // StringBuilderHelper.appendStringAndChar.
        val s = StringBuilderHelper.appendStringAndChar(
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 163))
                .append(from)
                .append(StringDecoder.decode(byteArrayOf(), 67))
                .append(url)
                .append(Base64Decryptor.decrypt(byteArrayOf(), 75))
                .append(title)
                .append(StringDecoder.decode(byteArrayOf(), 6))
                .append(pic)
                .append(StringDecoder.decode(byteArrayOf(), 228))
                .append(images)
                .append(Base64Decryptor.decrypt(byteArrayOf(), 147))
                .append(commentCount)
                .append(Base64Decryptor.decrypt(byteArrayOf(), 133))
                .append(display)
                .append(StringDecoder.decode(byteArrayOf(), 9)),
            category, ')'
        )
        return s
    }
}
