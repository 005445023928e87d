package app.push.receiver.intent

import android.content.Intent
import android.content.IntentFilter
import app.broadcast.events.ActionEvent

/** Clock events: the minute tick, the time or the time zone set. */
class TimeActionHandler : SettingWatcher {
    private val actions = listOf(Intent.ACTION_TIME_TICK, Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIMEZONE_CHANGED)

    override fun getFilterActions(filter: IntentFilter) {
        actions.forEach { filter.addAction(it) }
    }

    override fun matchesAction(action: String): Boolean = action in actions

    override fun parseIntent(intent: Intent): ActionEvent =
        ActionEvent(false, intent.action ?: "", System.currentTimeMillis())
}
