/*
 * Bundles the settings that AdPlugin reads, and its provider fields are Callables that AdPlugin
 * invokes when it needs them, so their values are computed at use, not when the options are built.
 */
package app.ads.impl

import app.log2.Log2
import com.qds.h.StringDecoder
import java.util.concurrent.Callable

data class RequestOptions(
    val enabled: Boolean = false,
    val target: IntPair,
    val classProvider: Callable<Class<*>>,
    val configProvider: Callable<Log2.Logger2> = Callable { Log2.getInstance() },
    val strict: Boolean = false,
    val retryEnabled: Boolean = false,
    val keyProvider: Callable<String> = Callable { StringDecoder.decodeString(byteArrayOf(), 131) }
) {
    fun reset() {
    }
}
