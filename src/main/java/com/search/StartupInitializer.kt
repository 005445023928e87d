package com.search

import android.app.Application
import android.content.Context
import app.analytics.AnalyticsTracker
import app.core.base.init.startup.StartupPriority
import app.init.startup.StartupTask
import app.logging.events.LoggerFacade

class StartupInitializer : StartupTask {
    override fun getPriority(): Int {
        return StartupPriority.Default.priority()
    }

    override fun onAppAttach(
        application: Application,
        baseContext: Context,
        isShouldInit: Boolean
    ) {
        if (isShouldInit) {
            LoggerFacade.getInstance().addTracker(AnalyticsTracker())
        }
    }

    override fun onAppCreate(application: Application) {
        // No implementation required
    }

    override fun onAppInit(application: Application) {
        // No implementation required
    }

    override fun onAppStart(application: Application, activityCount: Int) {
        // No implementation required
    }

    override fun onAppForeground(application: Application, isForeground: Boolean) {
        // No implementation required
    }
}
