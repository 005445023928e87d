/*
 * Delayed task enqueued by ConfigManager.shouldRefresh. When its availability check runs, it runs
 * ConfigManager.refresh again and reports itself available.
 */
package app.launch.config

import app.core.state.TaskBase
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LaunchTask : TaskBase() {
    override val tag: String get() = StringDecoder.decode(byteArrayOf(), 110)

    override fun isEnabled(): Boolean = false

    override suspend fun checkAvailable(): Boolean {
        Log2.alert(Base64Decryptor.decrypt(byteArrayOf(), 175))
        // refresh is a main-thread method, so it is posted to the main dispatcher; true is
        // returned without waiting for it.
        GlobalScope.launch(Dispatchers.Main) {
            ConfigManager.refresh()
        }
        return true
    }

    override fun durationFor(level: Int): Long {
        return 0L
    }

}
