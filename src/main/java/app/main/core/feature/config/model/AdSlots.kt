package app.main.core.feature.config.model

/** The four ad slots of a page, each with the ad type it shows. */
class AdSlots(var first: Slot? = null, var second: Slot? = null, var third: Slot? = null, var fourth: Slot? = null) {
    class Slot(var type: String? = null)
}

/** The splash ad's settings. */
class SplashSettings(var showInterval: Long = 0L)
