/*
 * Keeps one volatile flag that is set only by a broadcast receiver. register must succeed before
 * the flag can change; until then isEnabled reports false. A broadcast whose state extra is not 2
 * or 5 clears the flag. When the state is 2 or 5, the flag follows whether a second integer extra
 * equals 2, and both readings are logged.
 */
package app.cache

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

/**
 * Listens for a broadcast and keeps whether its reported status is active
 * while the secondary extra equals 2.
 */
object StateReceiverManager {

    /**
     * Volatile because onReceive writes the flag while isEnabled may read it from any thread.
     */
    @Volatile
    private var enabled: Boolean = false

    private val logger = Log2.forTag(Base64Decryptor.decodeString(byteArrayOf(), 21))

    fun isEnabled(): Boolean = enabled

    /**
     * Register the BroadcastReceiver; registration failures are ignored.
     */
    fun register(ctx: Context) {
        val filter = IntentFilter(
            StringDecoder.decodeString(byteArrayOf(), 27)
        )
        // A Throwable here leaves no receiver registered, so the flag keeps its current value,
        // false unless set before.
        try {
            ctx.registerReceiver(receiver, filter)
        } catch (t: Throwable) {
        }
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) {
            // Missing extras read as -1, so a broadcast without the state extra takes the else
            // branch and resets the flag.
            val state = intent.getIntExtra(
                StringDecoder.decodeString(byteArrayOf(), 236),
                -1
            )
            if (state == 2 || state == 5) {
                val enc = intent.getIntExtra(
                    StringDecoder.decodeString(byteArrayOf(), 28),
                    -1
                )
                // Only an extra of 2 enables the flag. For example, a value of 1 gives prev false
                // and curr true, so enabled becomes false and curr is only logged. Any other value
                // leaves both false.
                val prev = enc == 2
                val curr = enc == 1
                logger.error(
                    StringDecoder.decodeString(byteArrayOf(), 209),
                    StringDecoder.decodeString(byteArrayOf(), 94) + prev +
                        StringDecoder.decodeString(byteArrayOf(), 247) + curr
                )
                enabled = prev
            } else {
                logger.error(
                    StringDecoder.decodeString(byteArrayOf(), 238),
                    Base64Decryptor.decodeString(byteArrayOf(), 83)
                )
                enabled = false
            }
        }
    }
}
