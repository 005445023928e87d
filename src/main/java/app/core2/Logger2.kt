/*
 * Wraps Log2 with a gate that reads LazySingleton on every call, so changing isEnabled takes
 * effect at once, and calls made while it is off drop their message and throwable.
 */
package app.core2

import app.core.data.LazySingleton
import app.log2.Log2

/**
 * Forwards to [Log2] only while logging is enabled.
 */
object Logger2 {

    /**
     * The throwable defaults to null, so callers can log a plain message.
     */
    fun logError(tag: String, message: String, throwable: Throwable? = null) {
        if (LazySingleton.get().isEnabled) {
            Log2.severe(tag, message, throwable)
        }
    }

    fun logWarning(tag: String, message: String, throwable: Throwable? = null) {
        if (LazySingleton.get().isEnabled) {
            Log2.warnTagged(tag, message, throwable)
        }
    }

    /**
     * Same as logWarning with no throwable.
     */
    fun appWarning(tag: String, message: String) = logWarning(tag, message)

    fun logInfo(tag: String, message: String, throwable: Throwable? = null) {
        if (LazySingleton.get().isEnabled) {
            Log2.verbose(tag, message, throwable)
        }
    }

    fun logDebug(tag: String, message: String, throwable: Throwable? = null) {
        if (LazySingleton.get().isEnabled) {
            Log2.wtf(tag, message, throwable)
        }
    }

    fun logVerbose(tag: String, message: String, throwable: Throwable? = null) {
        if (LazySingleton.get().isEnabled) {
            Log2.error(tag, message, throwable)
        }
    }
}
