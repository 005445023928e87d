/*
 * Forwards log messages to Log2 only after AppHolder reports initialization; before that, every
 * message is silently dropped.
 */
package app.core

import app.log2.Log2
import com.qds.h.StringDecoder

object Logger2 {
    fun log(message: String) {
        if (AppHolder.initialized) {
            Log2.print(StringDecoder.decode(byteArrayOf(), 18), message)
        }
    }

    fun logTagged(tag: String, message: String) {
        if (AppHolder.initialized) {
            Log2.printLine(tag, message)
        }
    }
}
