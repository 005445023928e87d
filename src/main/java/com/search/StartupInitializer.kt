package com.search

import android.app.Application
import android.content.Context
import app.analytics.AnalyticsTracker
import app.init.startup.StartupPriority
import app.init.startup.StartupTask
import app.logging.events.LoggerFacade

class StartupInitializer : StartupTask {
    override fun getPriority(): Int {
        return StartupPriority.Default.priority()
    }

    override fun onAttach(
        application: Application,
        baseContext: Context,
        isShouldInit: Boolean
    ) {
        if (isShouldInit) {
            LoggerFacade.getInstance().addTracker(AnalyticsTracker())
        }
    }

    override fun onCreate(application: Application) {
        // No implementation required
    }

    override fun onTerminate(application: Application) {
        // No implementation required
    }

    override fun onTrimMemory(application: Application, level: Int) {
        // No implementation required
    }

    override fun onForeground(application: Application, isForeground: Boolean) {
        // No implementation required
    }
}
