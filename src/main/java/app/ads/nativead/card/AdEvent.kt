package app.ads.nativead.card

import app.network.request.AdStatus

/**
 * Events of an ad request's life, by position as LifecycleController reads them: 1..5 pass once
 * (3 and 9 share a flag, as do 5 and 10), 6 passes every time, 8..11 end the request. [status] is the
 * state the request's listeners are told (none for the idle and cached states).
 */
enum class AdEvent(val status: AdStatus?) {
    IDLE(null), QUEUED(AdStatus.PENDING), STARTED(AdStatus.STARTED), OPEN(null), READY(AdStatus.LOADED),
    SHOW(AdStatus.SHOWN), CLICK(AdStatus.PROGRESS), DESTROYED(AdStatus.CLOSED), CANCEL(AdStatus.CANCELLED),
    SKIPPED(AdStatus.SKIPPED), DONE(AdStatus.CLOSED), ERROR(AdStatus.ERROR);

    fun toEvent(): AdStatus? = status

    companion object {
        /** The state a controller starts in. */
        @JvmField val LaunchHost = IDLE

        // The names other callers give these events (they import the enum as ActionType).
        @JvmField val LOADED = READY
        @JvmField val RECEIVED = READY
        @JvmField val keyPushEnabled = READY
        @JvmField val silentLoaded = OPEN
        @JvmField val DISPLAY = OPEN
        @JvmField val WARNING = DESTROYED
        @JvmField val FILTERED = CANCEL
        @JvmField val DROPPED = CANCEL
        @JvmField val STOPPED = SKIPPED
        /** Position 6, which the controller names "finished": a placed card goes on showing, 8..11 would end it. */
        @JvmField val FINISHED = CLICK
        @JvmField val MESSAGE = DESTROYED
        @JvmField val closed = DESTROYED
        @JvmField val FAILED = ERROR
        @JvmField val failed = ERROR
    }
}
