/*
 * A singleton Logger2 whose tag starts as a decoded string and can be replaced through setTag.
 */
package app.auth.session

import app.log.Logger2
import com.qds.h.StringDecoder

object TokenStore : Logger2() {

    val instance: TokenStore get() = this

    private var t = StringDecoder.decodeString(byteArrayOf(), 164)

    override fun setTag(tag: String) { t = tag }
    override fun getTag(): String = t
}
