package app.launch.init

/** When the app's launch began (BaseAppComponent sets it once per process). */
class LaunchTimer private constructor() {
    private var startTime: Long = 0L

    fun getStartTime(): Long = startTime

    fun setStartTime(time: Long) {
        startTime = time
    }

    companion object {
        private val lazyInstance = lazy { LaunchTimer() }

        @JvmStatic
        fun getInstance(): LaunchTimer = lazyInstance.value
    }
}
