package app.base.api

import java.util.concurrent.atomic.AtomicReference

/**
 * Holds a single [AppInfoApi] instance that can be set only once.
 */
internal object ListenerHolder {
    private val current = AtomicReference<AppInfoApi>()

    fun get(): AppInfoApi = current.get()

    fun setIfAbsent(api: AppInfoApi): Boolean = current.compareAndSet(null, api)
}
