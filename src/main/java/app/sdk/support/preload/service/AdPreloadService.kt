package app.sdk.support.preload.service

import app.sync.worker.SyncManager

/** The placements' preload as the ad loader drives it: queue now, go on after a pause, stop. */
class AdPreloadService private constructor() {

    fun flush() {
        SyncManager.startSync()
    }

    fun resume() {
        SyncManager.release()
    }

    fun release() {
        SyncManager.pause()
    }

    companion object {
        private val instance = AdPreloadService()

        @JvmStatic
        fun getInstance(): AdPreloadService = instance
    }
}
