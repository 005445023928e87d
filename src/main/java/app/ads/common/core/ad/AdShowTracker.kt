package app.ads.common.core.ad

/** When an ad of each slot type was last shown. */
class AdShowTracker private constructor() {
    private val shownAt = HashMap<Int, Long>()

    @Synchronized
    fun markShown(slotType: Int) {
        shownAt[slotType] = System.currentTimeMillis()
    }

    companion object {
        private val tracker by lazy { AdShowTracker() }

        @JvmStatic
        fun getInstance(): AdShowTracker = tracker
    }
}
