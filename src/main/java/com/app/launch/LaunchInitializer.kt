package com.app.launch

import android.app.Application
import android.content.Context
import app.bootstrap.WallpaperConsent
import device.identity.provider.DeviceIdProvider
import app.init.startup.StartupTask
import app.info.config.ServiceLocator
import app.strings.codec.base64.Base64Decryptor

class LaunchInitializer : StartupTask {
    companion object {
        @JvmField
        val TAG: String =
            Base64Decryptor.decodeString(
                byteArrayOf(),
                0x10
            )
    }

    override fun getPriority(): Int {
        return 1
    }

    override fun onCreate(application: Application) {
    }

    override fun onForeground(application: Application, isMainProcess: Boolean) {
        if(!isMainProcess){return}
        WallpaperConsent.getInstance().start(application)
    }

    override fun onTerminate(application: Application) {
    }

    override fun onAttach(application: Application, baseContext: Context, isMainProcess: Boolean) {
        if(!isMainProcess){return}
        ServiceLocator.getInstance().setImpl(DeviceIdProvider());
        WallpaperConsent.getInstance().initLibrary(application,baseContext)
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }
}
