package com.app.main

import android.app.Application
import android.content.Context
import app.config.strings.WeatherExtraStrings
import app.config.strings.WeatherStrings
import app.activity.AppManager
import app.binding.feature.LauncherBridge
import ads.manager.core.ConfigManager
import app.ads.api.ServiceBridge
import app.ads.impl.ContextBridge
import app.ads.impl.IntPair
import app.ads.impl.RequestOptions
import app.data.binding.ExternalFlagManager
import app.info.config.ServiceLocator
import app.base.api.AppInfoApi
import app.launch.init.BaseApplication as BaseAppComponent
import app.strings.codec.base64.Base64Decryptor
import app.ui.base2.StartupTask as AppComponent
import app.ui.base2.BaseApplication
import app.log2.Log2
import com.qds.h.StringDecoder

class CoreApplication: BaseApplication() {

    override fun createComponent(): AppComponent {
        return AppDelegate(this)
    }

    override fun attachBaseContext(base: Context) {
        WeatherStrings.stringConstant18 = WeatherExtraStrings.extraConstant10
        super.attachBaseContext(base)
    }

    inner class AppDelegate(application: Application) : BaseAppComponent(application) {

        private fun unitClass(): Class<*> {
            return  Unit::class.java
        }

        override fun getAppName(): String {
            return Base64Decryptor.decodeString(byteArrayOf(),181)
        }

        override fun getRequestOptions(): RequestOptions {
            // the fourth and sixth parameters keep their defaults
            return RequestOptions(false,IntPair(1,1),{unitClass()},strict = false,keyProvider = ContextBridge(application) )
        }

        override fun getServiceBridge(): ServiceBridge? {
            Log2.alert(StringDecoder.decodeString(byteArrayOf(),221))
            return LauncherBridge()
        }

        override fun init(application: Context) {
            super.init(application)
        }

        override fun onTaskStarted(key: String, isMainProcess: Boolean) {
            super.onTaskStarted(key, isMainProcess)
            if(!isMainProcess){
                AppManager.init(true, this@CoreApplication)
                ConfigManager.getInstance()
                    .setDebugEnabled(ExternalFlagManager.isFlagEnabled())
                    .setLogEnabled(true)
                    .addDomain(Base64Decryptor.decodeString(byteArrayOf(),122))
                    .addDomain(StringDecoder.decodeString(byteArrayOf(),153))
                    .addDomain(StringDecoder.decodeString(byteArrayOf(),172))
                    .addDomain(Base64Decryptor.decodeString(byteArrayOf(),227))
                    .setOfflineMode(true)
                    .setTimeout(Base64Decryptor.decodeString(byteArrayOf(),164),10000)
                    .setTimeout(StringDecoder.decodeString(byteArrayOf(),196),40000)
            }
        }


        override fun getAppInfo(): AppInfoApi {
            return ServiceLocator.getInstance().instance

        }

    }

}
