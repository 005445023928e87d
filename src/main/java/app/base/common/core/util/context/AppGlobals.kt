package app.base.common.core.util.context

import android.app.Application
import app.state.AppConfig

/** Process-wide values set once at start (BaseAppComponent.onTaskStarted). */
object AppGlobals {
    lateinit var application: Application
        private set

    var initialFlagRef: AppConfig? = null

    @JvmStatic
    fun setup(application: Application) {
        this.application = application
    }
}
