package app.network.request

/** State of an ad request, as reported to its callback. */
enum class AdStatus {
    PENDING, STARTED, PROGRESS, PAUSED, COMPLETED, FAILED, INSTALLED, CANCELLED, CLOSED, DISMISSED,
    ERROR, FINISHED, LOADED, LOAD_FAILED, NOT_ALLOWED, SHOWN, SKIPPED, UNAVAILABLE, REMOVE_UNBIND
}
