/*
 * Describes one tab by its type, position, sort order, texts and tag, plus a fragment that can be
 * attached later because it is a var. Equality and hashing cover every property, including the
 * fragment, so attaching a fragment changes both.
 */
package app.binder.model

import androidx.fragment.app.Fragment
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

data class TabItem2(
    val type: Int,
    val tabIndex: Int,
    val sortOrder: Int,
    val title: String,
    val subtitle: String,
    val tag: String,
    var fragment: Fragment? = null
) {

    /**
     * Any differing property makes the items unequal, and a fragment present on only one side also
     * counts as a difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabItem2) return false

        if (type != other.type) return false
        if (tabIndex != other.tabIndex) return false
        if (sortOrder != other.sortOrder) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (tag != other.tag) return false
        if (fragment != other.fragment) return false

        return true
    }

    /**
     * Starts from type and folds in each later property as 31 * result + value, with a null
     * fragment adding 0; type 1 and tabIndex 2 give 33 before sortOrder.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + tabIndex
        result = 31 * result + sortOrder
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + (fragment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 243) + type +
            Base64Decryptor.decrypt(byteArrayOf(), 114) + tabIndex +
            StringDecoder.decode(byteArrayOf(), 24) + sortOrder +
            Base64Decryptor.decrypt(byteArrayOf(), 99) + title +
            StringDecoder.decode(byteArrayOf(), 105) + subtitle +
            Base64Decryptor.decrypt(byteArrayOf(), 79) + tag +
            Base64Decryptor.decrypt(byteArrayOf(), 43) + fragment +
            ")"
    }
}
