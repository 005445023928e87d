package app.common.display

import android.app.Application

/** The text size the widgets draw with: the device's font scale, read when they are registered. */
object AppTextSize {
    var fontScale = 1f
        private set

    fun init(application: Application) {
        fontScale = application.resources.configuration.fontScale
    }
}
