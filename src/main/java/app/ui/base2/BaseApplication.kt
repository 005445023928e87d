/*
 * Forwards Application callbacks to one lazily built StartupTask, and each callback calls a single
 * component method. attachBaseContext runs before onCreate, so it is the first access:
 * createComponent is invoked there, after MultiDex.install and before the init call.
 */
package app.ui.base2

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex

/**
 * 项目的Application
 * 启动组件的接入
 */
abstract class BaseApplication : Application() {
    val component: StartupTask by lazy { createComponent() }

    override fun onCreate() {
        super.onCreate()
        component.setUpEnvironment()
    }

    abstract fun createComponent(): StartupTask


    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
        component.init(base)
    }


    override fun onLowMemory() {
        super.onLowMemory()
        component.prepareTask()

    }

    override fun onTerminate() {
        super.onTerminate()
        component.registerTask()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        component.setTaskPriority(level)
    }


}
