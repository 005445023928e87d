package app.ads.api

import app.core.common.ads.api.InitPolicy
import app.core.common.ads.api.StartupConfig
import app.core.common.ads.module.AdModule

/** What the app hands the ad module at start. */
interface AppCallbacks {
    fun getAppName(): String
    fun getServiceBridge(): ServiceBridge?
    fun getStartupConfig(): StartupConfig
    fun registerRequestOptions()
    fun createInitPolicy(): InitPolicy

    fun getDefaultDelegate(): AdModule = AdModule.Default

    /** Attaches [module] in place of a registered one. */
    fun applyDelegate(module: AdModule) {
        setDelegate(module)
        module.attach(this)
    }

    fun setDelegate(module: AdModule?) {
        Delegates.current = module
    }

    object Delegates {
        var current: AdModule? = null
    }
}
