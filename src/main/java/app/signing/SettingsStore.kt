/*
 * Singleton logger subclass whose tag starts as a decoded string and can be replaced through
 * setTag.
 */
package app.signing

import app.log.Logger2
import app.strings.codec.base64.Base64Decryptor

object SettingsStore : Logger2() {

    val instance: SettingsStore get() = this
    private var _tag = Base64Decryptor.decodeString(byteArrayOf(),44)

    override fun getTag(): String {
        return _tag
    }

    override fun setTag(value: String) {
        _tag = value
    }
}
