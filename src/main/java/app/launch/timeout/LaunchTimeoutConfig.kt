package app.launch.timeout

import app.bootstrap.WallpaperConsent

/** How long the launch waits for the config refresh: the remote setting in seconds, else the default. */
class LaunchTimeoutConfig private constructor() {

    fun timeoutMillis(): Long =
        (WallpaperConsent.getInstance().getString(KEY)?.toLongOrNull() ?: DEFAULT_SECONDS) * 1000

    companion object {
        private const val KEY = "launch_timeout"
        private const val DEFAULT_SECONDS = 5L
        private val lazyInstance = lazy { LaunchTimeoutConfig() }

        @JvmStatic
        fun instance(): LaunchTimeoutConfig = lazyInstance.value
    }
}
