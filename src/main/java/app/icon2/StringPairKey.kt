/*
 * Immutable pair of strings used as a Glide model and cache key. AppIconLoader2 reads first as the
 * archive path and second as the entry name.
 */
package app.icon2

import app.strings.codec.base64.Base64Decryptor

class StringPairKey private constructor(val first: String, val second: String) {

    companion object Factory {

        @JvmStatic
        fun of(first: String, second: String) = StringPairKey(first, second)
    }

    override fun hashCode(): Int {
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        // The is-check also rejects null. Order matters, so ("a","b") is not equal to ("b","a").
        return other is StringPairKey
                && first == other.first
                && second == other.second
    }

    override fun toString(): String =
        Base64Decryptor.decrypt(byteArrayOf(), 199) + first + Base64Decryptor.decrypt(byteArrayOf(), 167) + second
}
