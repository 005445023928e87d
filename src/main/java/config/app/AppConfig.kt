/*
 * A Logger2 whose tag lives in a mutable field that starts as a decoded string; setTag replaces it
 * and getTag returns it.
 */
package config.app

import app.log.Logger2
import app.strings.codec.base64.Base64Decryptor

object AppConfig : Logger2() {

    val instance: AppConfig get() = this
    
    private var value = "${Base64Decryptor.decodeString(byteArrayOf(), 223)}"

    override fun setTag(tag: String) {
        value = tag
    }

    override fun getTag(): String {
        return value
    }

}
