/*
 * Gives one shared Logger2 whose overridden tag accessors keep the tag in their own field. Every
 * inherited log method reads the tag from that field.
 */
package app.log.config

import app.log.Logger2
import app.strings.codec.base64.Base64Decryptor

/**
 * Singleton logger that keeps its own tag.
 */
object SharedLogger : Logger2() {
    private var sharedTag = Base64Decryptor.decrypt(byteArrayOf(), 191)
    override fun setTag(tag: String) {
        this.sharedTag = tag
    }

    override fun getTag(): String {
        return sharedTag
    }
}
