package ad.dispatch

/** What happened to an ad load, in the order of the request states it comes from ([ViewStateDispatcher]). */
enum class AdAction {
    FAILED, OPENED, CLICK, IMPRESSION, DISMISSED, ERROR, SHOW
}
