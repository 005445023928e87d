/*
 * Pairs an optional value with an integer code and an optional label, built through the Factory
 * companion.
 */
package app.core.data

import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder as sRkY

/**
 * 带标签的值
 */
data class TaggedValue<T>(val code: Int  , val label: String? = null ,  val value: T? = null) {
    companion object Factory {

        const val NO_VALUE = -1
        const val DEFAULT = 0

        /**
         * Wraps a value under code DEFAULT (0).
         */
        fun <T> of(value: T?) = TaggedValue(DEFAULT, sRkY.o00o0Oo(byteArrayOf(), 90), value)

        /**
         * Builds an entry with no value; omitting code yields NO_VALUE (-1).
         */
        fun <T> createWithCode(code: Int = NO_VALUE, label: String? = null) =
            TaggedValue<T?>(code, label)
    }

    /**
     * A null label or value prints as null.
     */
    override fun toString() =
        Base64Decryptor.decode(byteArrayOf(), 150) + code + sRkY.o00o0Oo(byteArrayOf(), 58) + label +
            sRkY.o00o0Oo(byteArrayOf(), 214) + value + ')'
}
