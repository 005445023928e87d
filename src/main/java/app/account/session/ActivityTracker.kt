/*
 * Registers app-wide lifecycle callbacks that call SyncManager.retryLoad the first time an
 * activity implementing TrackedActivity is resumed, and record that in a flag readable through
 * isTrackedResumed. One lazily built instance is handed out by getInstance, and every other
 * lifecycle hook does nothing.
 */
package app.account.session

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.sync.worker.SyncManager
import app.state.TrackedActivity
import app.strings.codec.base64.Base64Decryptor
import java.util.concurrent.atomic.AtomicBoolean

class ActivityTracker private constructor() :
    Application.ActivityLifecycleCallbacks {

    /**
     * Starts false and is only ever set to true here; nothing clears it, so later resumes skip the
     * retry.
     */
    private val trackedResumed = AtomicBoolean(false)

    override fun onActivityResumed(activity: Activity) {
        // Only trigger once per app process
        if (!trackedResumed.get() && activity is TrackedActivity) {
            trackedResumed.set(true)

            SyncManager.retryLoad()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    val isTrackedResumed: Boolean
        get() = trackedResumed.get()

    companion object {

        @JvmField
        val TAG = Base64Decryptor.decodeString(byteArrayOf(),237)

        // Kotlin's lazy is synchronized by default, so concurrent getInstance callers receive the
        // same tracker.
        private val instanceLazy = lazy { ActivityTracker() }

        private val instance @JvmName("instanceValue") get() = instanceLazy.value

        @JvmStatic
        fun getInstance(): ActivityTracker = instance
    }
}
