/*
 * Holds one process-wide background HandlerThread that is started on first request and shared by
 * all later callers.
 */
package app.cache

import android.os.HandlerThread

import com.qds.h.StringDecoder

object ThreadHolder {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls create and start only one
     * thread.
     */
    private val lazyThread: Lazy<HandlerThread> = lazy {
        HandlerThread(StringDecoder.decode(byteArrayOf(), 224)).apply { this.start() }
    }
    private val backgroundThread: HandlerThread
        get() = lazyThread.value

    fun getHandlerThread(): HandlerThread {
        return backgroundThread
    }
}
