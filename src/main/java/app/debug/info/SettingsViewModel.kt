package app.debug.info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.main.core.feature.switches.SwitchManager

/** The debug switch as the debug info page holds it: [refreshState] reads it, [syncSwitchState] hands a change back. */
class SettingsViewModel : ViewModel() {
    val stateLiveData = MutableLiveData<Boolean>()

    fun refreshState() {
        stateLiveData.value = SwitchManager.enabledState().value == true
    }

    fun syncSwitchState() {
        SwitchManager.enabledState().value = stateLiveData.value == true
    }
}
