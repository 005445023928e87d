/*
 * A Logger2 singleton whose tag lives in one mutable field, starting as a decoded string; setTag
 * overwrites it and getTag returns the latest value.
 */
package app.common.util

import app.log.Logger2
import app.strings.codec.base64.Base64Decryptor

object StoredValue : Logger2() {

    val logger: StoredValue get() = this

    private var cachedValue = Base64Decryptor.decodeString(
        byteArrayOf(), 210
    )

    override fun setTag(tag: String) {
        cachedValue = tag
    }

    override fun getTag(): String = cachedValue

    /** Logs [message] under [tag] at debug level. */
    fun log(tag: String, message: String) = debug(tag, message)
}
