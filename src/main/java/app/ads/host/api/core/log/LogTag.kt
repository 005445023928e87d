package app.ads.host.api.core.log

/** The log tag of the ad pages' lifecycle bridge. */
object LogTag {
    const val ADS = "ads"
}
