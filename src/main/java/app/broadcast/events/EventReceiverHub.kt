/*
 * A single shared hub, reached through getInstance, turns system broadcasts into ActionEvent
 * values and passes them to registered listeners. register builds a ReceiverRegistry from five
 * handlers and subscribes the inner Receiver. Each broadcast the Receiver gets is resolved through
 * that registry. deliver then filters the event and forwards it to every listener.
 */
package app.broadcast.events

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.broadcast.events.listener.EventListener2
import app.push.receiver.intent.IntentHandler
import app.push.receiver.intent.SettingWatcherImpl
import app.push.receiver.intent.TimeActionHandler
import screen.state.receiver.DisplayStateMonitor
import screen.state.receiver.ScreenActionHandler
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

// Process-wide receiver coordinator: builds registry, dispatches to listeners.

class EventReceiverHub {

    private val listeners = CopyOnWriteArraySet<EventListener2>()
    private val dispatching = AtomicBoolean(false)
    /**
     * Holds the last event that was actually delivered. Dropped duplicates never replace it, so
     * with matching events at 1000, 1500 and 2000 ms, the events at 1000 and 2000 are delivered
     * and the one at 1500 is skipped.
     */
    private var lastEvent: ActionEvent? = null

    private lateinit var registry: ReceiverRegistry
    /**
     * Makes sure only the first register call, from any thread, builds the registry and registers
     * the receiver. Later calls do nothing, even with another context.
     */
    private val registered = AtomicBoolean(false)
    private val receiver = Receiver()

    fun register(context: Context) {
        if (registered.compareAndSet(false, true)) {
            registry = ReceiverRegistry.Builder()
                .addHandler(TimeActionHandler())
                .addHandler(SettingWatcherImpl())
                .addHandler(IntentHandler())
                .addHandler(ScreenActionHandler())
                .addHandler(DisplayStateMonitor())
                .build()
            registry.registerReceiver(context, receiver)
        }
    }

    fun addListener(listener: EventListener2) {
        listeners.add(listener)
    }

    // Skips events that arrive during a running dispatch or repeat the last one within 800 ms.
    private fun deliver(event: ActionEvent) {
        if (!dispatching.compareAndSet(false, true)) return

        val previous = lastEvent
        if (previous != null && previous.isDuplicate(event)) {
            Log2.traceTagged(StringDecoder.decodeString(byteArrayOf(), 126), Base64Decryptor.decodeString(byteArrayOf(), 242))
            dispatching.set(false)
            return
        }
        lastEvent = event

        try {
            // The copy-on-write set lets listeners be added during this loop without changing it.
            // The finally block clears the flag even if a listener throws.
            listeners.forEach { it.onEvent(event.sticky, event.action) }
        } finally {
            dispatching.set(false)
        }
    }

    inner class Receiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            Log2.traceTagged(StringDecoder.decodeString(byteArrayOf(), 17), StringDecoder.decodeString(byteArrayOf(), 224) + intent.action)
            val event = registry.resolve(intent) ?: return
            deliver(event)
        }
    }

    companion object {
        private val TAG = StringDecoder.decodeString(byteArrayOf(), 210)

        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EventReceiverHub() }

        @JvmStatic
        fun getInstance(): EventReceiverHub = lazyInstance.value
    }
}
