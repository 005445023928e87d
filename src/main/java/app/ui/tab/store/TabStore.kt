package app.ui.tab.store

import app.binder.model.TabItem2
import app.databinding.mapper.layout.BindingEntry

/** The main screen's tab kinds, as the startup module registered them: by type, and the entries in order. */
object TabStore {
    val tabMap: MutableMap<Int, TabItem2> = LinkedHashMap()

    var tabList: List<BindingEntry> = emptyList()
}
