/*
 * Startup hook for screen adaptation. onAttach stores the application in AppContext, and each move
 * to the foreground initializes AutoSize with it and makes sure the cooldown manager has its
 * primary record. That makes onAttach a precondition for onForeground.
 */
package app.databinding4

import android.app.Application
import android.content.Context
import app.common.util.AppContext
import me.jessyan.autosize.AutoSizeConfig
import app.lazy.clock.CooldownManager
import app.init.startup.StartupPriority
import app.init.startup.StartupTask

class ScreenAdaptStartup : StartupTask {

    override fun getPriority(): Int {
        return StartupPriority.priority()
    }

    override fun onCreate(application: Application) {

    }


    override fun onTrimMemory(application: Application, level: Int) = Unit

    override fun onForeground(application: Application, foreground: Boolean) {
        // Moves to the background do nothing.
        if (!foreground) return
        // This runs again on every return to the foreground, not just the first one.
        AutoSizeConfig.getInstance().init(AppContext.application)
        CooldownManager.getInstance().apply {
            ensurePrimaryRecord()
        }
    }


    override fun onTerminate(application: Application) {

    }

    override fun onAttach(application: Application, context: Context, isMainProcess: Boolean) {
        AppContext.setApplication(application)
    }


}
