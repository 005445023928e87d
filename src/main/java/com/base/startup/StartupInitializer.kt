package com.base.startup

import android.app.Application
import android.content.Context
import app.databinding.mapper5.EventBridge
import app.core.bridge.event.context.AppContextHolder
import app.core.init.startup.task.StartupTask
import app.scheduling.lifecycle.TaskManager

class StartupInitializer : StartupTask {

    override fun onPreInit(application: Application) {
    }

    override fun onInit(application: Application, isMainProcess: Boolean) {
        AppContextHolder.init(application)
        TaskManager.getInstance().setScheduler(EventBridge())
    }

    override fun onPostInit(application: Application) {
    }

    override fun onAttach(application: Application, baseContext: Context, isMainProcess: Boolean) {
    }
    override fun onTrimMemory(application: Application, level: Int) {
    }
    override fun getPriority(): Int {
        return 1
    }
}
