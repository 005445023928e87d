/*
 * Watches display state through DisplayManager and, when a display turns on, compares the
 * keyguard's lock state with the last recorded one, forwarding a synthetic intent to the
 * registered BroadcastReceiver only when the two differ. register must run first: it stores a weak
 * context reference, the receiver and both system services, then attaches the display listener.
 * Turning a display off clears the recorded state. Matching and parsing work on a single decoded
 * action and yield an ActionEvent stamped with the current time.
 */
package screen.state.receiver

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.display.DisplayManager
import android.view.Display
import app.broadcast.events.ActionEvent
import app.push.receiver.intent.SettingWatcher
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import java.lang.ref.WeakReference

class DisplayStateMonitor : SettingWatcher {

    override fun getFilterActions(filter: IntentFilter) {
    }

    /**
     * True only when the action equals one decoded constant, compared exactly and
     * case-sensitively.
     */
    override fun matchesAction(action: String): Boolean {
        return StringDecoder.decode(byteArrayOf(), 74) == action
    }

    /**
     * The intent's contents are ignored; every event gets flag true, a fixed decoded label and the
     * current wall-clock time in milliseconds.
     */
    override fun parseIntent(intent: Intent): ActionEvent =
        ActionEvent(true, Base64Decryptor.decode(byteArrayOf(), 0), System.currentTimeMillis())

    /**
     * Each call replaces the stored context, receiver and services; a missing service throws
     * NullPointerException before the listener is attached, although context and receiver are
     * already stored.
     */
    override fun register(context: Context, receiver: BroadcastReceiver) {
        // Held weakly so the monitor does not keep the context alive; once it is collected,
        // sendScreenBroadcast does nothing.
        contextRef = WeakReference(context)
        this.receiver = receiver
        val km = context.getSystemService(StringDecoder.decode(byteArrayOf(), 44))
        if (km == null) throw NullPointerException(Base64Decryptor.decode(byteArrayOf(), 190))
        keyguardManager = km as KeyguardManager
        val dm = context.getSystemService(StringDecoder.decode(byteArrayOf(), 244))
        if (dm == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), 39))
        val dm2 = dm as DisplayManager
        displayManager = dm2
        // A null handler makes the callbacks run on the calling thread's looper.
        dm2?.registerDisplayListener(displayListener, null)
    }

    // Forwards the new lock state to the registered receiver as a synthetic broadcast.
    private fun sendScreenBroadcast(locked: Boolean) {
        contextRef?.get()?.let { ctx ->
            val intent = if (locked) Intent(Base64Decryptor.decode(byteArrayOf(), 105)) else Intent(StringDecoder.decode(byteArrayOf(), 8))
            Log2.verboseTagged(StringDecoder.decode(byteArrayOf(), 216), StringDecoder.decode(byteArrayOf(), 207) + locked)
            // onReceive is called directly, so it runs synchronously on the listener's thread
            // instead of going through the system.
            receiver?.onReceive(ctx, intent)
        }
    }

    private var displayManager: DisplayManager? = null
    private var keyguardManager: KeyguardManager? = null
    private var receiver: BroadcastReceiver? = null
    private var contextRef: WeakReference<Context>? = null
    /**
     * Starts false, so a first screen-on with the keyguard unlocked sends nothing.
     */
    private var keyguardLocked = false

    // Resets the lock state when the display turns off and reports lock changes once it turns on.
    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {
        }

        override fun onDisplayChanged(displayId: Int) {
            // An unknown display id yields null and the change is ignored.
            val display = displayManager?.getDisplay(displayId) ?: return

            // Other states, such as doze, are not handled and leave keyguardLocked unchanged.
            when (display.state) {
                Display.STATE_OFF -> {
                    Log2.traceTagged(StringDecoder.decode(byteArrayOf(), 95), StringDecoder.decode(byteArrayOf(), 31))
                    // Because of this reset, off then on with the keyguard locked compares false
                    // with true and sends a locked broadcast again.
                    keyguardLocked = false
                }

                Display.STATE_ON -> {
                    Log2.traceTagged(Base64Decryptor.decode(byteArrayOf(), 216), StringDecoder.decode(byteArrayOf(), 171))
                    // A missing keyguardManager counts as unlocked.
                    val isKeyguardLocked = keyguardManager?.isKeyguardLocked ?: false
                    Log2.traceTagged(StringDecoder.decode(byteArrayOf(), 158), Base64Decryptor.decode(byteArrayOf(), 94) + isKeyguardLocked + "]")
                    // Example: recorded false and keyguard true records true and sends locked;
                    // recorded true and keyguard true sends nothing.
                    if (keyguardLocked != isKeyguardLocked) {
                        keyguardLocked = isKeyguardLocked
                        sendScreenBroadcast(isKeyguardLocked)
                    }
                }
            }
        }

        override fun onDisplayRemoved(displayId: Int) {
        }
    }

    companion object {
        private val TAG_KEYGUARD = StringDecoder.decode(byteArrayOf(), 238)
        private val TAG_STATE = StringDecoder.decode(byteArrayOf(), 194)
        private val LABEL = Base64Decryptor.decode(byteArrayOf(), 164)
    }
}
