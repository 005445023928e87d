package app.push.receiver.intent

import android.content.Intent
import android.content.IntentFilter
import app.broadcast.events.ActionEvent

/** The user unlocked the device. */
class IntentHandler : SettingWatcher {
    override fun getFilterActions(filter: IntentFilter) {
        filter.addAction(Intent.ACTION_USER_PRESENT)
    }

    override fun matchesAction(action: String): Boolean = action == Intent.ACTION_USER_PRESENT

    override fun parseIntent(intent: Intent): ActionEvent =
        ActionEvent(true, Intent.ACTION_USER_PRESENT, System.currentTimeMillis())
}
