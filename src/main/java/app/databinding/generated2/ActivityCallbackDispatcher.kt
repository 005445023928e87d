package app.databinding.generated2

import android.app.Application
import com.qds.h.StringDecoder

/**
 * Dispatches activity lifecycle callbacks to multiple listeners.
 */
class ActivityCallbackDispatcher : Application.ActivityLifecycleCallbacks {

    private val callbacks = mutableListOf<Application.ActivityLifecycleCallbacks>()

    /**
     * Registers a callback listener.
     */
    fun registerCallback(callback: Application.ActivityLifecycleCallbacks) {
        callbacks.add(callback)
    }

    /**
     * Dispatches activity created event to all listeners.
     */
    override fun onActivityCreated(activity: android.app.Activity, bundle: android.os.Bundle?) {
        for (callback in callbacks.toList()) {
            callback.onActivityCreated(activity, bundle)
        }
    }

    /**
     * Dispatches activity destroyed event to all listeners.
     */
    override fun onActivityDestroyed(activity: android.app.Activity) {
        for (callback in callbacks.toList()) {
            callback.onActivityDestroyed(activity)
        }
    }

    /**
     * Dispatches activity paused event to all listeners.
     */
    override fun onActivityPaused(activity: android.app.Activity) {
        for (callback in callbacks.toList()) {
            callback.onActivityPaused(activity)
        }
    }

    /**
     * Dispatches activity resumed event to all listeners.
     */
    override fun onActivityResumed(activity: android.app.Activity) {
        for (callback in callbacks.toList()) {
            callback.onActivityResumed(activity)
        }
    }

    /**
     * Dispatches activity state save event to all listeners.
     */
    override fun onActivitySaveInstanceState(activity: android.app.Activity, bundle: android.os.Bundle) {
        for (callback in callbacks.toList()) {
            callback.onActivitySaveInstanceState(activity, bundle)
        }
    }

    /**
     * Dispatches activity started event to all listeners.
     */
    override fun onActivityStarted(activity: android.app.Activity) {
        for (callback in callbacks.toList()) {
            callback.onActivityStarted(activity)
        }
    }

    /**
     * Dispatches activity stopped event to all listeners.
     */
    override fun onActivityStopped(activity: android.app.Activity) {
        for (callback in callbacks.toList()) {
            callback.onActivityStopped(activity)
        }
    }

    /**
     * Unregisters a callback listener.
     */
    fun unregisterCallback(callback: Application.ActivityLifecycleCallbacks) {
        callbacks.remove(callback)
    }

    companion object DispatcherHolder {

        @JvmField
        val SEPARATOR: String = StringDecoder.decode(byteArrayOf(), 46)


        private val instanceLazy = lazy { ActivityCallbackDispatcher() }

        val instance: ActivityCallbackDispatcher by instanceLazy
    }
}
