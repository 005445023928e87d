/*
 * Adds two decoded actions to an intent filter and recognizes one decoded action, turning any
 * matching intent into an ActionEvent with flag true, a fixed label and the current time. The
 * class is open, so subclasses may override these members.
 */
package screen.state.receiver

import android.content.Intent
import android.content.IntentFilter
import app.broadcast.events.ActionEvent
import app.push.receiver.intent.SettingWatcher
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

open class ScreenActionHandler : SettingWatcher {

    override fun getFilterActions(filter: IntentFilter) {
        // Only adds the actions to the caller's filter; registering the filter is up to the
        // caller.
        filter.addAction(Base64Decryptor.decode(byteArrayOf(), 101))
        filter.addAction(StringDecoder.decode(byteArrayOf(), 124))
    }

    /**
     * Exactly one action matches, decoded separately from the filter actions.
     */
    override fun matchesAction(action: String): Boolean = Base64Decryptor.decode(byteArrayOf(), 172) == action

    override fun parseIntent(intent: Intent): ActionEvent {
        Log2.traceTagged(Base64Decryptor.decode(byteArrayOf(), 173), StringDecoder.decode(byteArrayOf(), 165))
        // The intent is not read; the timestamp is the current time in milliseconds.
        return ActionEvent(true, Base64Decryptor.decode(byteArrayOf(), 52), System.currentTimeMillis())
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 198)
    }
}
