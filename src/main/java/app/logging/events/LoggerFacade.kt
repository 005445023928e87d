/*
 * Forwards every Tracker call to a Tracker held through LazyValue, so callers share one facade
 * from getInstance. create supplies a DefaultLogger, and addTracker hands a replacement to update.
 */
package app.logging.events

import app.lazy.LazyValue
import app.strings.codec.base64.Base64Decryptor

class LoggerFacade : LazyValue<Tracker>(), Tracker {

    override fun trackEvent(event: String, params: Map<String, String>) {
        // The safe call skips forwarding whenever getOrCreate returns null.
        getOrCreate()?.trackEvent(event, params)
    }

    override fun trackImpression(bannerId: Int) {
        getOrCreate()?.trackImpression(bannerId)
    }

    override fun trackClose(bannerId: Int) {
        getOrCreate()?.trackClose(bannerId)
    }

    override fun trackError(error: Int) {
        getOrCreate()?.trackError(error)
    }

    override fun send(msg: String) {
        getOrCreate()?.send(msg)
    }

    /** Puts [tracker] in the place of the default logger. */
    fun addTracker(tracker: Tracker) = update(tracker)

    /**
     * A new DefaultLogger holds no state, so each instance logs the same way.
     */
    override fun create(): Tracker {
        return DefaultLogger()
    }

    companion object {
        @JvmField
        val TAG4 = Base64Decryptor.decrypt(byteArrayOf(), 184)

        private val instanceLazy: Lazy<LoggerFacade> = lazy { LoggerFacade() }

        @JvmStatic
        fun getInstance(): LoggerFacade = instanceLazy.value
    }
}
