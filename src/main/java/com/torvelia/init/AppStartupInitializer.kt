/*
 * Startup task whose only work is to initialise DRouter with the application in the foreground
 * callback; its other lifecycle hooks are empty.
 */
package com.torvelia.init

import android.app.Application
import android.content.Context
import app.init.startup.StartupTask
import com.didi.drouter.api.DRouter

/**
 * APP启动初始化任务
 */
class AppStartupInitializer : StartupTask {

    /**
     * Reports Int.MAX_VALUE, the largest priority any task can return.
     */
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun onTerminate(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onForeground(application: Application, isMainProcess: Boolean) {
        DRouter.init(application)
    }

    override fun onCreate(application: Application) {
    }

    override fun onAttach(application: Application, base: Context, isMainProcess: Boolean) {
    }
}
