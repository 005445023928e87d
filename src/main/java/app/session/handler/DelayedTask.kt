package app.session.handler

import app.core.net.AppHolder
import app.settings2.SettingsStore
import app.log.Logger2
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

abstract class DelayedTask {
    private var job: Job? = null

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 212)
    }

    /** Schedules [onStop] after the given delay; a non-positive delay only cancels the pending run. */
    fun scheduleAfter(delayMillis: Long) {
        Logger2.log(SettingsStore.instance, StringDecoder.decode(byteArrayOf(), 246), Base64Decryptor.decrypt(byteArrayOf(), 53) + delayMillis)
        job?.cancel()
        if (delayMillis <= 0) return
        job = AppHolder.CoroutineLauncher.launch {
            delay(delayMillis)
            Logger2.log(SettingsStore.instance, StringDecoder.decode(byteArrayOf(), 27), Base64Decryptor.decrypt(byteArrayOf(), 4))
            onStop()
        }
    }

    /** Stops the current scheduled task. */
    fun cancel() {
        if (job == null) return
        Logger2.log(SettingsStore.instance, Base64Decryptor.decrypt(byteArrayOf(), 37), Base64Decryptor.decrypt(byteArrayOf(), 169))
        job?.cancel()
        job = null
    }

    /** Called when the scheduled delay has elapsed. */
    abstract fun onStop()

}
