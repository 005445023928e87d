package app.push.receiver.intent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.broadcast.events.ActionEvent

/** One kind of system event for EventReceiverHub: the actions it listens to and the event it makes. */
interface SettingWatcher {
    fun getFilterActions(filter: IntentFilter)

    fun matchesAction(action: String): Boolean

    fun parseIntent(intent: Intent): ActionEvent

    /** For watchers that listen some other way than the hub's broadcast filter. */
    fun register(context: Context, receiver: BroadcastReceiver) {}

    fun unregister(context: Context) {}
}
