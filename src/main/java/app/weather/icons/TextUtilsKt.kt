/*
 * Extensions that return the receiver as a String when it has characters, or otherwise a default
 * decoded on each call that omits the argument.
 */
package app.weather.icons

import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

fun CharSequence.textOrDefault(default: String = Base64Decryptor.decodeString(byteArrayOf(), 98)): String {
    return if (isEmpty()) default else this.toString()
}

fun String.stringOrDefault(default: String = com.qds.h.StringDecoder.decodeString(byteArrayOf(), 16)): String {
    return if (isEmpty()) default else this
}
