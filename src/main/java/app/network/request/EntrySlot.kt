package app.network.request

import app.state.Condition

/** A loaded ad kept as a job: its position (lower goes first), its placement entry and index, and whether it can still show. */
class EntrySlot(val position: Int, val rule: Entry) {
    var index: Int = 0
    private var enabledState: Condition<Boolean>? = null

    fun setEnabledState(state: Condition<Boolean>) {
        enabledState = state
    }

    fun isEnabled(): Boolean = enabledState?.apply() ?: true
}
