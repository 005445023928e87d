/*
 * Keeps a process-wide record of which activities exist, which have been resumed, and whether the
 * app as a whole is in the foreground. After register is called with the Application,
 * ActivityCallbacks receives each activity lifecycle event, updates the created and resumed sets
 * and currentActivity, then passes the event on to each listener in lifecycleCallbacks.
 * AppForegroundObserver, attached to the process lifecycle, sets the foreground LiveData on
 * process start and stop. Until register runs, both sets stay empty, currentActivity stays null
 * and foreground stays false.
 */
package app.databinding4

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.collection.ArraySet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.log.Logger2
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

class ActivityTracker private constructor() {

    companion object {

        /**
         * A single shared tracker, created on first access; the private constructor makes this the
         * only way to get one.
         */
        @JvmStatic
        val instance: ActivityTracker by lazy { ActivityTracker() }

        @JvmField
        val TAG = StringDecoder.decodeString(byteArrayOf(), 98)
    }

    /**
     * Holds activities from onActivityCreated until onActivityDestroyed; ArraySet ignores
     * duplicate adds.
     */
    private val createdActivities = ArraySet<Activity>()
    /**
     * Added on resume and removed only on stop, so an activity that is paused but not yet stopped
     * stays in this set.
     */
    private val resumedActivities = ArraySet<Activity>()

    private val mutableForeground = MutableLiveData(false)
    val foreground: LiveData<Boolean> = mutableForeground

    var currentActivity: Activity? = null
        private set

    /**
     * Listeners get each event after the tracker has updated its own state, in list order.
     */
    val lifecycleCallbacks = mutableListOf<Application.ActivityLifecycleCallbacks>()

    /**
     * Returns a snapshot copy, so callers can iterate it while activities are added or removed.
     */
    val createdActivityList: List<Activity>
        get() = createdActivities.toList()

    val resumedActivityList: List<Activity>
        get() = resumedActivities.toList()

    /**
     * Finishes every created activity except the given one; with the default null, every created
     * activity is finished.
     */
    fun finishOtherActivities(activity: Activity? = null) {
        createdActivities.forEach { other ->
            if (activity != other)
                other.finish()
        }
    }

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityCallbacks())
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppForegroundObserver())
    }

    /**
     * Treats a null LiveData value as background; the initial value is false.
     */
    fun isForeground() = foreground.value == true

    inner class ActivityCallbacks : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            Logger2.debug(Base64Decryptor.decrypt(byteArrayOf(), 198), Base64Decryptor.decrypt(byteArrayOf(), 211) + activity)
            createdActivities.add(activity)
            lifecycleCallbacks.forEach { it.onActivityCreated(activity, savedInstanceState) }
        }

        override fun onActivityDestroyed(activity: Activity) {
            Logger2.debug(Base64Decryptor.decrypt(byteArrayOf(), 21), Base64Decryptor.decrypt(byteArrayOf(), 202) + activity)
            // Clears the field only if the destroyed activity is the current one, so an activity
            // that resumed in the meantime stays current.
            if (currentActivity == activity) {
                currentActivity = null
            }
            createdActivities.remove(activity)
            lifecycleCallbacks.forEach { it.onActivityDestroyed(activity) }
        }

        override fun onActivityPaused(activity: Activity) {
            Logger2.debug(Base64Decryptor.decrypt(byteArrayOf(), 125), Base64Decryptor.decrypt(byteArrayOf(), 1) + activity)
            lifecycleCallbacks.forEach { it.onActivityPaused(activity) }
        }

        override fun onActivityResumed(activity: Activity) {
            Logger2.debug(StringDecoder.decodeString(byteArrayOf(), 204), StringDecoder.decodeString(byteArrayOf(), 42) + activity)
            // The most recently resumed activity wins: resuming B over A makes B current until B
            // stops or is destroyed.
            currentActivity = activity
            resumedActivities.add(activity)
            lifecycleCallbacks.forEach { it.onActivityResumed(activity) }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            Logger2.debug(Base64Decryptor.decrypt(byteArrayOf(), 47), Base64Decryptor.decrypt(byteArrayOf(), 140) + activity)
            lifecycleCallbacks.forEach { it.onActivitySaveInstanceState(activity, outState) }
        }

        override fun onActivityStarted(activity: Activity) {
            Logger2.debug(Base64Decryptor.decrypt(byteArrayOf(), 17), Base64Decryptor.decrypt(byteArrayOf(), 190) + activity)
            lifecycleCallbacks.forEach { it.onActivityStarted(activity) }
        }

        override fun onActivityStopped(activity: Activity) {
            Logger2.debug(StringDecoder.decodeString(byteArrayOf(), 165), StringDecoder.decodeString(byteArrayOf(), 96) + activity)
            if (currentActivity == activity) {
                currentActivity = null
            }
            resumedActivities.remove(activity)
            lifecycleCallbacks.forEach { it.onActivityStopped(activity) }
        }
    }

    inner class AppForegroundObserver : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            Logger2.debug(Base64Decryptor.decrypt(byteArrayOf(), 169), Base64Decryptor.decrypt(byteArrayOf(), 133))
            // Setting value directly needs the main thread, which is where process lifecycle
            // events are delivered.
            mutableForeground.value = true
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            Logger2.debug(Base64Decryptor.decrypt(byteArrayOf(), 6), Base64Decryptor.decrypt(byteArrayOf(), 80))
            mutableForeground.value = false
        }
    }
}
