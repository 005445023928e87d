package com.torvelia.init

import android.app.Application
import android.content.Context
import app.init.startup.StartupTask
import com.module.core.ModuleInitializer

/**
 * APP启动初始化任务
 */
class AppStartupInitializer : StartupTask {

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun onTerminate(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onProcess(application: Application, isMainProcess: Boolean) {
        ModuleInitializer.initialize(application)
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onAttachBaseContext(application: Application, base: Context, isMainProcess: Boolean) {
    }
}
