/*
 * Listens through the application context for broadcasts and acts only on those carrying a
 * positive long ID extra. An atomic flag guards register and unregister, so repeated calls
 * register or unregister at most once. For one action, the ID is logged, and the ID and its status
 * from DownloadHelper are handed back to DownloadHelper to open the downloaded file. For another
 * action, the ID is only logged as a warning.
 */
package app.download.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.log2.Log2 as Logger
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Broadcast receiver bound to the application context. Reacts to actions
 * that carry a positive ID extra.
 */
internal class NetworkReceiver(context: Context) : BroadcastReceiver() {

    /**
     * Registering against the application context rather than the given one keeps the registration
     * independent of a shorter-lived context such as an activity.
     */
    private val appContext = context.applicationContext
    private val registered = AtomicBoolean(false)

    fun logger() = Logger.forTag(Base64Decryptor.decrypt(byteArrayOf(), 45))

    fun register() {
        if (registered.compareAndSet(false, true)) {
            val filter = IntentFilter().apply {
                addAction(Base64Decryptor.decrypt(byteArrayOf(), 31))
                addAction(Base64Decryptor.decrypt(byteArrayOf(), 228))
            }
            appContext.registerReceiver(this, filter)
        }
    }

    fun unregister() {
        if (registered.compareAndSet(true, false)) {
            appContext.unregisterReceiver(this)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        // Actions are compared with decoded strings, and an action that matches no branch does
        // nothing.
        when (intent.action) {
            Base64Decryptor.decrypt(byteArrayOf(), 115) -> {
                val id = intent.getLongExtra(StringDecoder.decode(byteArrayOf(), 164), -1L)
                // An ID of zero or below is ignored, which includes the -1 default returned when
                // the extra is absent.
                if (id > 0) {
                    logger().traceMessage(StringDecoder.decode(byteArrayOf(), 143) + id)
                    DownloadHelper.openDownloadedFile(id, DownloadHelper.queryStatus(id))
                }
            }
            StringDecoder.decode(byteArrayOf(), 168) -> {
                val id = intent.getLongExtra(StringDecoder.decode(byteArrayOf(), 18), -1L)
                if (id > 0) {
                    logger().warnMessage(Base64Decryptor.decrypt(byteArrayOf(), 248) + id)
                }
            }
            // Recognized, but nothing to do.
            StringDecoder.decode(byteArrayOf(), 1) -> Unit
        }
    }
}
