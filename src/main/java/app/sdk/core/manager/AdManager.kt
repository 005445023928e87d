package app.sdk.core.manager

import android.app.Application
import app.sync.worker.SyncManager

/** Engine B's placement sync as the ad loader starts, first sets up and pauses it. */
class AdManager private constructor() {

    /** Loads the served placements (the sync goes on to queue their ads). */
    fun start(application: Application) {
        SyncManager.refresh(false)
    }

    /** First run: loads the ad settings beside the placements. */
    fun initialize(application: Application) {
        SyncManager.refreshDetails(false)
    }

    fun pause() {
        SyncManager.pause()
    }

    companion object {
        private val instance = AdManager()

        @JvmStatic
        fun getInstance(): AdManager = instance
    }
}
