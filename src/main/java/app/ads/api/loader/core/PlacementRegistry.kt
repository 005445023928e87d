package app.ads.api.loader.core

import ads.manager.core.ConfigManager

/** The placements the served ad config holds, as the ad loader asks for them. */
class PlacementRegistry private constructor() {

    /** Whether the current config has a placement under [placementId]. */
    fun contains(placementId: String): Boolean = ConfigManager.getInstance().getEntry(placementId) != null

    companion object {
        private val instance = PlacementRegistry()

        @JvmStatic
        fun getInstance(): PlacementRegistry = instance
    }
}
