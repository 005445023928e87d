package app.core.common.ads.api

/** How the ad layer starts: [deferUntilConsent] holds SDK start-up until the privacy agreement. */
class StartupConfig(val deferUntilConsent: Boolean) {
    companion object {
        @JvmStatic
        fun getDefault(): StartupConfig = StartupConfig(true)
    }
}
