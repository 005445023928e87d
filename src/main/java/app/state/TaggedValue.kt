/*
 * Holds a result as a mutable id, name and optional value. Id 0 marks the form built by of() and
 * success(), and id 1 marks the form built by create() and failure(). isDefaultId() tells the two
 * forms apart.
 */
package app.state

import app.strings.builder.StringBuilderHelper as DecodedAppender
import com.qds.h.StringDecoder

data class TaggedValue<T>(
    var id: Int,
    var name: String? = null,
    var value: T? = null
) {
    companion object {
        private const val DEFAULT_ID = 0
        private const val DEFAULT_FLAG = 1

        fun getDefaultId() = DEFAULT_ID

        fun getDefaultFlag() = DEFAULT_FLAG

        /**
         * With default arguments the id is 1 (DEFAULT_FLAG), so the result fails isDefaultId() and
         * its value stays null.
         */
        fun <T> create(
            id: Int = getDefaultFlag(),
            message: String? = app.strings.codec.base64.Base64Decryptor.decodeString(byteArrayOf(), 159)
        ): TaggedValue<T> {
            return TaggedValue(id, message)
        }
        fun <T> of(value: T?): TaggedValue<T> {
            return TaggedValue(getDefaultId(), StringDecoder.decodeString(byteArrayOf(), 140), value)
        }

        /** The names the ad loader gives [create] and [of]. */
        fun <T> failure(message: String?): TaggedValue<T> = create(message = message)
        fun <T> success(value: T?): TaggedValue<T> = of(value)
    }

    /**
     * Reads the current id, which can be reassigned after construction, so the answer follows any
     * later change.
     */
    fun isDefaultId(): Boolean {
        return id == DEFAULT_ID
    }

    override fun toString(): String = DecodedAppender.appendAndBuild(byteArrayOf(), 15, StringBuilder().apply {
        append(app.strings.codec.base64.Base64Decryptor.decodeString(byteArrayOf(), 214))
        append(id)
        append(app.strings.codec.base64.Base64Decryptor.decodeString(byteArrayOf(), 82))
        append(name)
        append(StringDecoder.decodeString(byteArrayOf(), 237))
        append(value)
    })
}
