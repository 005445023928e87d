/*
 * Holds one list item: a fixed type plus a mutable title, count and subtitle.
 */
package app.forecast.hourly.ui

import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

data class WeatherItem(
    val type: Int,
    var title: String,
    var count: Int,
    var subtitle: String
) {
    /**
     * Builds its text by placing the decoded labels between the four fields in declaration order
     * and closing with ')'. Generated equals and hashCode are unaffected.
     */
    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode(byteArrayOf(), 178))
            append(type)
            append(StringDecoder.decode(byteArrayOf(), 170))
            append(title)
            append(StringDecoder.decode(byteArrayOf(), 36))
            append(count)
            append(Base64Decryptor.decrypt(byteArrayOf(), 141))
            append(subtitle)
            append(')')
        }
    }
}
