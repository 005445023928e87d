package app.sdk.core.manager

import ads.manager.core.ConfigManager
import app.ads.preload.AdPreloadManager

/** The preloaded ads held per placement, as the ad loader drops them. */
class AdCache private constructor() {

    /** Releases and drops the preloaded ads of the placement [placementId]. */
    fun remove(placementId: String) {
        val entry = ConfigManager.getInstance().getEntry(placementId) ?: return
        val pool = AdPreloadManager.getInstance()
        pool.getValidEntries(entry.getContent())?.forEach {
            pool.removeEntry(entry.getContent(), it)
            it.onRelease()
        }
    }

    companion object {
        private val instance = AdCache()

        @JvmStatic
        fun getInstance(): AdCache = instance
    }
}
