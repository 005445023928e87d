package app.network.request

/**
 * State of an ad request, as reported to its callback. The ad pages read some states by position
 * (3 the ad has loaded, 6 and 7 the page is done); the names other callers give those states stand
 * in the companion: each caller reports the loaded state and state 4, and goes on at 6 and 7.
 */
enum class AdStatus {
    PENDING, STARTED, PROGRESS, LOADED, COMPLETED, FAILED, CLOSED, ERROR, CANCELLED, DISMISSED,
    FINISHED, NOT_ALLOWED, SHOWN, SKIPPED, UNAVAILABLE;

    companion object {
        @JvmField val PAUSED = LOADED
        @JvmField val LOAD_FAILED = LOADED
        @JvmField val INSTALLED = CLOSED
        @JvmField val REMOVE_UNBIND = CLOSED
        @JvmField val REMOVE_UNBIND2 = ERROR
        @JvmField val wind = LOADED
        @JvmField val loaded = COMPLETED
        @JvmField val getCloudRateAt = COMPLETED
        @JvmField val ready = CLOSED
        @JvmField val getDswrfs = CLOSED
        @JvmField val pending = ERROR
        @JvmField val getDswrfAt = ERROR
    }
}
