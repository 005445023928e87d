/*
 * Sends all logging through one logger with a fixed tag; each level method joins the caller's tag
 * and message with a single space, so info("Net", "up") writes "Net up".
 */
package app.logging.facade

import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor

object LogFacade {
    val logger: Log2.Logger2 = Log2.forTag(Base64Decryptor.decode(byteArrayOf(), 128))

    fun info(tag: String, message: String) {
        logger.info(tag + ' ' + message)
    }

    fun warn(tag: String, message: String) {
        logger.warn(tag + ' ' + message)
    }

    fun debug(tag: String, message: String) {
        logger.debug(tag + ' ' + message)
    }

    fun error(tag: String, message: String) {
        logger.error(tag + ' ' + message)
    }

    /**
     * Returns the object itself, for callers that expect an instance accessor.
     */
    val instance: LogFacade get() = this

    /** One line of the activity trail (AppManager's lifecycle log). */
    fun addEntriesLine(line: String) {
        // Writes the line unchanged at info level, with no tag prefix.
        logger.info(line)
    }
}
