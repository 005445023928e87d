package app.ads.nativead.card

import app.network.request.AdStatus

/**
 * Events of an ad request's life, by position as LifecycleController reads them: 1..5 pass once
 * (3 and 9 share a flag, as do 5 and 10), 6 passes every time, 8..11 end the request. 3 is a load's
 * result (the request takes its card: AdPlacement and SessionHandler send it first), 4 its end (the
 * placement then loads the next request). [status] is the state the request's listeners are told
 * (none for the idle and ended-load states).
 */
enum class AdEvent(val status: AdStatus?) {
    IDLE(null), QUEUED(AdStatus.PENDING), STARTED(AdStatus.STARTED), READY(AdStatus.LOADED), DONE(null),
    SHOW(AdStatus.SHOWN), CLICK(AdStatus.PROGRESS), DESTROYED(AdStatus.CLOSED), CANCEL(AdStatus.CANCELLED),
    SKIPPED(AdStatus.SKIPPED), ENDED(AdStatus.CLOSED), ERROR(AdStatus.ERROR);

    fun toEvent(): AdStatus? = status

    companion object {
        /** The state a controller starts in. */
        @JvmField val LaunchHost = IDLE

        // The names other callers give these events (they import the enum as ActionType).
        @JvmField val LOADED = READY
        @JvmField val RECEIVED = READY
        @JvmField val keyPushEnabled = READY
        @JvmField val OPEN = READY
        @JvmField val silentLoaded = DONE
        @JvmField val DISPLAY = DONE
        @JvmField val WARNING = DESTROYED
        @JvmField val FILTERED = CANCEL
        @JvmField val DROPPED = CANCEL
        @JvmField val STOPPED = READY
        @JvmField val FINISHED = DONE
        @JvmField val MESSAGE = DESTROYED
        @JvmField val closed = DESTROYED
        @JvmField val FAILED = ERROR
        @JvmField val failed = ERROR
    }
}
