/*
 * Holds the AppInfoApi in use for the whole process. getInstance returns one lazily created
 * locator, and instance gives the implementation passed to setImpl, or a lazily built
 * DeviceIdProvider otherwise.
 */
package app.info.config

import app.base.api.AppInfoApi
import com.qds.h.StringDecoder
import device.identity.provider.DeviceIdProvider

class ServiceLocator {
    private var customImpl: AppInfoApi? = null

    val instance: AppInfoApi
        get() = customImpl ?: defaultImpl

    private val defaultImpl: AppInfoApi
        get() = lazyDefaultImpl

    /**
     * Each call replaces the previous implementation.
     */
    fun setImpl(impl: AppInfoApi) {
        customImpl = impl
    }

    private val lazyDefaultImpl by lazy { DeviceIdProvider() }

    companion object {
        private val lazyInstance by lazy { ServiceLocator() }

        @JvmField
        val PREF_KEY: String = StringDecoder.decodeString(byteArrayOf(), 218)

        @JvmStatic
        fun getInstance(): ServiceLocator = lazyInstance
    }
}
