package app.common.util

import app.log.Logger2
import app.strings.codec.base64.Base64Decryptor

object StoredValue : Logger2() {

    private var cachedValue = Base64Decryptor.decodeString(
        byteArrayOf(), 210
    )

    override fun setTag(tag: String) {
        cachedValue = tag
    }

    override fun getTag(): String = cachedValue
}
