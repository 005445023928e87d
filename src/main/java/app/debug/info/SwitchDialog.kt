package app.debug.info

import android.content.Context
import app.main.core.feature.switches.SwitchManager

/** The debug switch: a tap on its row turns it, a tap on the mode row moves the mode on. */
class SwitchDialog : ValuesDialog() {
    override fun values(): List<Pair<String, Any?>> = emptyList()

    override suspend fun loadItems(): ArrayList<ListItem> {
        val list = ArrayList<ListItem>()
        appendItem(list, EnabledItem())
        appendItem(list, ModeItem())
        return list
    }

    class EnabledItem : AsyncListItem("enabled") {
        override suspend fun computeSummary(): CharSequence = (SwitchManager.enabledState().value == true).toString()

        override fun onItemClick(context: Context?, index: Int) {
            SwitchManager.enabledState().value = SwitchManager.enabledState().value != true
            summary = (SwitchManager.enabledState().value == true).toString()
            notifyChanged()
        }
    }

    class ModeItem : AsyncListItem("mode") {
        override suspend fun computeSummary(): CharSequence = SwitchManager.mode().toString()

        override fun onItemClick(context: Context?, index: Int) {
            SwitchManager.setMode(SwitchManager.mode() + 1)
            summary = SwitchManager.mode().toString()
            notifyChanged()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): SwitchDialog = SwitchDialog()
    }
}
