/*
 * Logger2 subclass whose tag comes from the mutable TAG field.
 */
package app.core.util.time

import app.log.Logger2
import com.qds.h.StringDecoder

object PropertyStore : Logger2() {

    var TAG: String = StringDecoder.decodeString(byteArrayOf(), 218)

    override fun getTag(): String = TAG

}
