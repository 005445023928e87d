package app.main.core.feature.switches

import androidx.lifecycle.MutableLiveData

/** The debug switch that the debug info page's switch dialog turns: on or off, and the mode it runs in. */
object SwitchManager {
    private val enabled = MutableLiveData(false)
    private var mode = 0

    fun enabledState(): MutableLiveData<Boolean> = enabled

    fun mode(): Int = mode

    fun setMode(value: Int) {
        mode = value
    }
}
