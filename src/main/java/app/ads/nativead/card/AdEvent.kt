package app.ads.nativead.card

/**
 * Events of an ad request's life, by position as LifecycleController reads them: 1..5 pass once
 * (3 and 9 share a flag, as do 5 and 10), 6 passes every time, 8..11 end the request.
 */
enum class AdEvent {
    IDLE, QUEUED, STARTED, OPEN, READY, SHOW, CLICK, DESTROYED, CANCEL, SKIPPED, DONE, ERROR;

    companion object {
        /** The state a controller starts in. */
        @JvmField val LaunchHost = IDLE
    }
}
