/*
 * Declares a contract for handing intents to an optional activity-backed service. Its defaults
 * grant consent at once and report no support. NoOpBridge fills in the rest by returning no
 * activity class, and by logging and returning -1 from both intent methods.
 */
package app.ads.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.log2.Log2
import app.state.BooleanConsumer as ValueConsumer
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

interface ServiceBridge {

    val activityClass: Class<*>?

    // Grants consent immediately unless an implementation decides otherwise.
    fun requestConsent(context: Context, cb: ValueConsumer<Boolean>) {
        cb.accept(true)
    }

    fun handleIntent(context: Context, intent: Intent?): Int

    /**
     * Defaults to false, so an implementation must override it to report support.
     */
    val isSupported: Boolean
        get() = false

    fun resolveIntent(context: Context, intent: Intent?): Int

    open class NoOpBridge : ServiceBridge {

        override val activityClass: Class<Activity>?
            get() = null

        override fun handleIntent(context: Context, intent: Intent?): Int {
            Log2.info(StringDecoder.decodeString(byteArrayOf(), 150))
            return -1
        }

        override fun resolveIntent(context: Context, intent: Intent?): Int {
            Log2.info(Base64Decryptor.decodeString(byteArrayOf(), 56))
            return -1
        }
    }
}
