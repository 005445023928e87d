package app.image.glide.loader

import android.app.Application
import android.content.Context
import app.databinding4.imageloader.ImageLoader
import app.init.startup.StartupPriority
import app.init.startup.StartupTask

class AppStartupInitializer : StartupTask {

    override val priority: Int
        get() = StartupPriority.LOW.priority

    override fun onAppCreate(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onForegroundChanged(application: Application, isForeground: Boolean) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onAppAttach(application: Application, context: Context, isMainProcess: Boolean) {
        if (!isMainProcess) return
        ImageLoader.engine.setLoader(GlideImageLoader())
    }

}
