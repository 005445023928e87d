package app.core.bridge.event.context

import android.app.Application
import android.content.Context

/** The application context, kept at start for code that has no screen at hand. */
object AppContextHolder {
    lateinit var context: Context
        private set

    fun init(application: Application) {
        context = application
    }
}
