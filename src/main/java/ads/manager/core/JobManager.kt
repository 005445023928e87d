package ads.manager.core

import androidx.lifecycle.MutableLiveData
import app.network.request.EntrySlot
import java.util.concurrent.CopyOnWriteArrayList

/** The ads the engine reports loaded (HttpTrafficLogger) kept as jobs; SessionTracker announces the first one's ad type. */
class JobManager private constructor() {

    /** The kept ads, in the order they loaded. */
    val jobs: MutableList<EntrySlot> = CopyOnWriteArrayList()

    /** The ad types SessionTracker announces. */
    val messages = MutableLiveData<String>()

    /** Whether SessionTracker announces the kept ads. */
    var isStrict = false

    /** SessionTracker's pause between runs, in ms. */
    var timeout = ConfigManager.SHORT_TIMEOUT_MS

    /** The kept ad that can still show, lowest position first. */
    val highestPriorityJob: EntrySlot? get() = jobs.filter { it.isEnabled() }.minByOrNull { it.position }

    /** Whether the config holds a placement of this content name. */
    fun isValidName(name: String): Boolean = ConfigManager.getInstance().getCurrentStore()?.isTypeOfEntryFound(name, 2) == true

    fun addJob(slot: EntrySlot) {
        jobs.add(slot)
    }

    companion object {
        private val instanceLazy = lazy { JobManager() }

        @JvmStatic
        fun getInstance(): JobManager = instanceLazy.value
    }
}
