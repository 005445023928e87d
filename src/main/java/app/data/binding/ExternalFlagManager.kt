package app.data.binding

import android.content.Context
import app.databinding4.lazy.DefaultAppConfig
import app.state.AppConfig

/** The debug flag the app's request options set at start, and the config the app starts with. */
object ExternalFlagManager {
    private var contextProvider: (() -> Context)? = null
    private var override = false
    private val initialConfig: AppConfig by lazy { DefaultAppConfig() }

    @JvmStatic
    fun setContextProvider(provider: () -> Context) {
        contextProvider = provider
    }

    @JvmStatic
    fun setOverride(enabled: Boolean) {
        override = enabled
    }

    @JvmStatic
    fun isFlagEnabled(): Boolean = override

    @JvmStatic
    fun getInitialFlagRef(): AppConfig = initialConfig
}
