package app.push.receiver.intent

import android.content.Intent
import android.content.IntentFilter
import app.broadcast.events.ActionEvent

/** Settings events: the language or the date format changed. */
class SettingWatcherImpl : SettingWatcher {
    private val actions = listOf(Intent.ACTION_LOCALE_CHANGED, Intent.ACTION_DATE_CHANGED)

    override fun getFilterActions(filter: IntentFilter) {
        actions.forEach { filter.addAction(it) }
    }

    override fun matchesAction(action: String): Boolean = action in actions

    override fun parseIntent(intent: Intent): ActionEvent =
        ActionEvent(false, intent.action ?: "", System.currentTimeMillis())
}
