/*
 * Refreshes a pinned widget from loaded configuration. Each check passes the configured items to
 * the widget provider, then redraws the widget and signals that its data changed on the main
 * dispatcher, always returning true. Runs are spaced by the configured update interval.
 */
package app.scheduler.tasks

import app.auth.session.TokenStore
import app.config2.ConfigFacade
import app.core.state.TaskBase
import app.strings.codec.base64.Base64Decryptor
import app.widget.core.UpdateConfig
import app.widget.pin2.PinWidgetHelper
import com.client.widget.WidgetProvider
import com.qds.h.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListRefreshTask : TaskBase() {
    override val tag: String
        get() = StringDecoder.decodeString(byteArrayOf(), 95)

    override suspend fun checkAvailable(): Boolean {
        TokenStore.instance.debug(StringDecoder.decodeString(byteArrayOf(), 210), Base64Decryptor.decodeString(byteArrayOf(), 208))

        val json = ConfigFacade.getInstance().loadConfig().value
        // If the loaded value is null, null is passed on as the item list.
        val items = json?.items
        WidgetProvider.setItems(items)

        withContext(Dispatchers.Main) {
            PinWidgetHelper.update()
            // The items are set before this block, so both widget calls run after the new list is
            // in place.
            PinWidgetHelper.notifyDataChanged()
        }
        return true
    }

    override fun durationFor(index: Int): Long {
        // Every index gets the same configured interval; the index itself is unused.
        return UpdateConfig.getInstance().updateIntervalMs
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decodeString(byteArrayOf(), 232)
    }
}
