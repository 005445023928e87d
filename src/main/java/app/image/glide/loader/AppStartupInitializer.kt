/*
 * A low-priority startup task that, only in the main process, installs a GlideImageLoader into the
 * shared ImageLoader engine when the application attaches; its other lifecycle callbacks do
 * nothing.
 */
package app.image.glide.loader

import android.app.Application
import android.content.Context
import app.databinding4.imageloader.ImageLoader
import app.init.startup.StartupPriority
import app.init.startup.StartupTask

class AppStartupInitializer : StartupTask {

    override fun getPriority(): Int = StartupPriority.LOW.priority

    override fun onCreate(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onForeground(application: Application, isForeground: Boolean) {
    }

    override fun onTerminate(application: Application) {
    }

    override fun onAttach(application: Application, context: Context, isMainProcess: Boolean) {
        if (!isMainProcess) return
        ImageLoader.engine.setLoader(GlideImageLoader())
    }

}
