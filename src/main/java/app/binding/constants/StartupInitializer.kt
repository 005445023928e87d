/*
 * Startup task that does work only when attached in the main process. There it registers a
 * list-fragment bridge with the reader host, then watches the app's ready flag and refreshes
 * widgets each time the flag becomes true. Every other lifecycle callback does nothing.
 */
package app.binding.constants

import android.app.Application
import android.content.Context
import androidx.lifecycle.Observer
import app.databinding4.AppStateHolder
import app.init.startup.StartupPriority
import app.init.startup.StartupTask
import app.navigation2.ReaderHost
import app.scheduler.tasks.WidgetUpdater

class StartupInitializer : StartupTask {

    override fun onForeground(application: Application, isMainProcess: Boolean) = Unit

    override fun onCreate(application: Application) = Unit

    override fun onTerminate(application: Application) = Unit

    override fun onTrimMemory(application: Application, level: Int) = Unit

    override fun getPriority(): Int {
        return StartupPriority.default.priority()
    }

    override fun onAttach(
        application: Application,
        context: Context,
        isMainProcess: Boolean
    ) {
        // Secondary processes return early, so the bridge and the widget observer are set up only
        // in the main process.
        if (!isMainProcess) {
            return
        }
        ReaderHost.getInstance().register(ListFragmentBridge())
        // observeForever has no lifecycle owner, so the singleton observer keeps receiving updates
        // until it is removed, and it ignores false values.
        AppStateHolder.getInstance().ready.observeForever(BooleanObserver)
    }

    // Cập nhật widget mỗi khi trạng thái chuyển sang true.
    private object BooleanObserver : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            if (value) {
                WidgetUpdater.INSTANCE.refreshWidget()
            }
        }
    }

}
