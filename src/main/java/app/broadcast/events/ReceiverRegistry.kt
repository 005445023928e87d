/*
 * Collects SettingWatcher handlers through Builder, then combines them for one shared
 * BroadcastReceiver. During registerReceiver, each handler adds its actions to a single
 * IntentFilter and does its own registration. Then the receiver is registered on the application
 * context for the combined filter. Later, resolve maps an incoming intent to an ActionEvent
 * through the first handler that claims its action.
 */
package app.broadcast.events

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.push.receiver.intent.SettingWatcher
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

// Mediates registration of receivers and resolves broadcast intents to events.

class ReceiverRegistry private constructor() {

    private val receivers = ArrayList<SettingWatcher>()

    fun resolve(intent: Intent): ActionEvent? {
        val action = intent.action ?: return null
        // The first match in insertion order wins, so the order of addHandler calls sets
        // precedence. A null result makes the hub ignore the broadcast.
        val receiver = receivers.firstOrNull { it.matchesAction(action) }
        return receiver?.parseIntent(intent)
    }

    fun registerReceiver(context: Context, receiver: BroadcastReceiver) {
        val filter = IntentFilter()
        receivers.forEach { r ->
            r.getFilterActions(filter)
            r.register(context.applicationContext, receiver)
        }
        try {
            // A failure here is logged and not rethrown, so the caller returns normally.
            context.applicationContext.registerReceiver(receiver, filter)
        } catch (e: Exception) {
            Log2.printLine(StringDecoder.decodeString(byteArrayOf(), 107), StringDecoder.decodeString(byteArrayOf(), 13) + e.message)
        }
    }

    fun unregisterReceiver(context: Context, receiver: BroadcastReceiver) {
        receivers.forEach { it.unregister(context) }
        try {
            context.unregisterReceiver(receiver)
        } catch (e: Exception) {
            Log2.printLine(Base64Decryptor.decodeString(byteArrayOf(), 237), StringDecoder.decodeString(byteArrayOf(), 70) + e.message)
        }
    }

    class Builder {
        private val registry = ReceiverRegistry()

        /**
         * Returns the same instance the builder keeps adding to, not a copy.
         */
        fun build(): ReceiverRegistry = registry

        fun addHandler(handler: SettingWatcher): Builder {
            // Uses equals, so a handler equal to one already added is skipped.
            if (!registry.receivers.contains(handler)) {
                registry.receivers.add(handler)
            }
            return this
        }
    }

    companion object {
        private val TAG = Base64Decryptor.decodeString(byteArrayOf(), 130)
    }
}
