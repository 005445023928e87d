package app.network.monitor

import androidx.lifecycle.MutableLiveData

/** App-wide restricted-status flag; false until something reports otherwise. */
object StatusMonitor {
    @JvmField
    val statusLiveData = MutableLiveData(false)
}
