/*
 * Startup task that, only in the main process, initializes MMKV if it is not yet set up, switches
 * the shared preference store to the MMKV-backed MmkvStorage, and then initializes SpCache; its
 * other lifecycle hooks do nothing.
 */
package app.storage.mmkv

import android.app.Application
import android.content.Context
import app.common.util.AppContext
import app.device.util.SpCache
import app.init.startup.StartupTask
import app.init.startup.StartupPriority
import app.prefs.SharedPrefsImpl
import com.tencent.mmkv.MMKV

class MmkvInitializer : StartupTask {

    override fun onAttach(application: Application, context: Context, isInMainProcess: Boolean) {
        // Other processes return here, so they neither initialize MMKV nor swap the store.
        if (!isInMainProcess) return
        // 初始化 MMKV（只调用一次）
        if (MMKV.getRootDir().isNullOrEmpty()) {
            MMKV.initialize(AppContext.getContext())
        }
        // 用 MMKV 实现替换偏好存储
        SharedPrefsImpl.getInstance().update(MmkvStorage())
        SpCache.init(context)
    }

    override fun getPriority() = StartupPriority.PriorityLevels.value

    override fun onCreate(application: Application) = Unit

    override fun onTrimMemory(app: Application, level: Int) = Unit

    override fun onForeground(application: Application, inBackground: Boolean) = Unit

    override fun onTerminate(application: Application) = Unit
}
