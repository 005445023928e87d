package app.async.loaders

import app.config2.SessionManager as CountdownManager
import app.core.state.TaskBase
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

/**
 * Task: SyncReadyCheck
 *
 * Logs a message, waits for the countdown manager's expiry check and then
 * always reports itself as available.
 */
class SyncReadyCheck : TaskBase() {

    override val tag: String
        get() = Base64Decryptor.decrypt(byteArrayOf(), 195)

    override fun isEnabled(): Boolean {
        return false
    }

    override fun durationFor(modeLevel: Int): Long {
        return 0
    }

    override suspend fun checkAvailable(): Boolean {
        Log2.forTag(StringDecoder.decodeString(byteArrayOf(), 116)).debug(StringDecoder.decodeString(byteArrayOf(), 182))

        CountdownManager.instance.refreshWithCallback()

        return true
    }
}
