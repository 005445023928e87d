/*
 * SettingsStore is a singleton Logger2 whose tag starts as a decoded string until setTag replaces
 * it. instance returns the object itself.
 */
package app.settings2

import app.log.Logger2
import app.strings.codec.base64.Base64Decryptor

object SettingsStore : Logger2() {

    val instance: SettingsStore get() = this

    private var tag: String = Base64Decryptor.decodeString(ByteArray(0), 176)

    override fun setTag(tag: String) {
        this.tag = tag
    }

    override fun getTag(): String {
        return tag
    }
}
