package com.v.dx

import android.app.Application
import android.content.Context
import app.data.binding.SdkManager
import app.init.startup.StartupTask

class AppInitializer : StartupTask {
  override val priority: Int
    get() = 1

  override fun onPreCreate(app: Application) {

  }

  override fun onAttachBaseContext(app: Application, base: Context, isMainProcess: Boolean) {

  }

  override fun onMainProcess(application: Application, isMainProcess: Boolean) {
    if (!isMainProcess) return
    SdkManager.setInitializer(InitTask(application))

  }

  override fun onAfterCreate(app: Application) {
  }

  override fun onTrimMemory(app: Application, level: Int) {

  }

}
