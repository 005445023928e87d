package com.base.startup

import android.app.Application
import android.content.Context
import app.databinding.mapper5.EventBridge
import app.core.bridge.event.context.AppContextHolder
import app.init.startup.StartupTask
import app.account.session.ActivityTracker
import app.scheduling.lifecycle.TaskManager

class StartupInitializer : StartupTask {

    override fun onCreate(application: Application) {
    }

    override fun onForeground(application: Application, isMainProcess: Boolean) {
        AppContextHolder.init(application)
        TaskManager.getInstance().setScheduler(EventBridge())
        // the first resumed launch screen starts the sync's retry load
        application.registerActivityLifecycleCallbacks(ActivityTracker.getInstance())
    }

    override fun onTerminate(application: Application) {
    }

    override fun onAttach(application: Application, baseContext: Context, isMainProcess: Boolean) {
    }
    override fun onTrimMemory(application: Application, level: Int) {
    }
    override fun getPriority(): Int {
        return 1
    }
}
