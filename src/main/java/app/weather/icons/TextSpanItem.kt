/*
 * Holds a text with a priority and a type code, plus a mutable tag and an optional action that
 * play no part in equality. equals and hashCode cover only priority, text and type, so items that
 * differ only in tag or action are equal. toString prints those same three fields between decoded
 * labels.
 */
package app.weather.icons

import app.strings.codec.base64.Base64Decryptor

data class TextSpanItem(
    val priority: Int,
    val text: CharSequence,
    val type: Int,
) {
    var tag: String = ""
    var action: Runnable? = null

    /**
     * Delegates to the primary constructor and then sets action, so tag still starts empty.
     */
    constructor(priority: Int, text: CharSequence, type: Int, action: Runnable) : this(priority, text, type) {
        this.action = action
    }

    companion object {
        const val STYLE_ITALIC = 2
        const val STYLE_BOLD = 1
    }

    override fun toString(): String {
        val sBuilder = StringBuilder()
        sBuilder
            .append(Base64Decryptor.decodeString(byteArrayOf(), 142))
            .append(priority)
            .append(Base64Decryptor.decodeString(byteArrayOf(), 28))
            .append(text)
            .append(Base64Decryptor.decodeString(byteArrayOf(), 6))
            .append(type)
            .append(')')
        return sBuilder.toString()
    }

    override fun hashCode(): Int {
        var result = priority
        result = result * 31 + text.hashCode()
        // Example: priority 1, a text hash of 0 and type 2 give (1*31+0)*31+2 = 963.
        return result * 31 + type
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is TextSpanItem) {
            return false
        }
        val that = other

        if (priority != that.priority) {
            return false
        }

        if (text != that.text) {
            return false
        }

        val typeMatches = type == that.type
        if (!typeMatches) {
            return false
        }

        return true
    }
}
