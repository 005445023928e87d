/*
 * Starts a HandlerThread while it is being constructed and exposes a shared cache, a read-write
 * lock and a static instance slot.
 */
package app.store.thread

import android.os.Handler
import android.os.HandlerThread
import app.strings.codec.base64.Base64Decryptor
import java.util.concurrent.locks.ReentrantReadWriteLock

class BackgroundHandler {
    val cache = HashMap<Any, Any>(16)
    val lock = ReentrantReadWriteLock()

    private val threadLazy = lazy<HandlerThread> {
        HandlerThread(Base64Decryptor.decrypt(byteArrayOf(), 123))
            .apply {
                start()
            }
    }

    private fun getThread() = threadLazy.value


    init {
        // Reading the looper forces threadLazy, so the thread is started during construction.
        Handler(getThread().looper)
    }

    companion object {
        var instance: BackgroundHandler? = null
    }
}
