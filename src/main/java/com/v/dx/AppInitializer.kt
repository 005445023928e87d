/*
 * Startup task with priority 1 that does work only in onForeground, and only in the main process,
 * where it registers an InitTask with SdkManager; its other callbacks are empty.
 */
package com.v.dx

import android.app.Application
import android.content.Context
import app.data.binding.SdkManager
import app.init.startup.StartupTask

class AppInitializer : StartupTask {
  override fun getPriority(): Int = 1

  override fun onCreate(app: Application) {

  }

  override fun onAttach(app: Application, base: Context, isMainProcess: Boolean) {

  }

  override fun onForeground(application: Application, isMainProcess: Boolean) {
    if (!isMainProcess) return
    SdkManager.setInitializer(InitTask(application))

  }

  override fun onTerminate(app: Application) {
  }

  override fun onTrimMemory(app: Application, level: Int) {

  }

}
