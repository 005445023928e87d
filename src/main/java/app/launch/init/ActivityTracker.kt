/*
 * Singleton lifecycle listener that records each created activity in a weak map until it is
 * destroyed, and tracks how many activities are started in order to raise the background flag.
 * Tracking only begins after register is called with the application. finishAllActivities walks a
 * snapshot of the recorded activities and finishes either all of them or only those that
 * shouldFinish accepts, suppressing the exit animation. On an emulator it then blocks the calling
 * thread briefly.
 */
package app.launch.init

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.device.check.DeviceCheck
import app.log2.Log2
import com.qds.h.StringDecoder as StringCodec
import com.qds.h.StringDecoder
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import java.util.WeakHashMap

class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {

    /**
     * DeviceCheck.isDebugFlag runs once, on the first read of debugFlag, and the result is cached.
     */
    private val debugFlagLazy: Lazy<Boolean> = lazy { DeviceCheck.isDebugFlag() }
    val debugFlag: Boolean get() = debugFlagLazy.value

    /**
     * Weak keys let an activity be collected even if its destroy callback never arrives. Entries
     * are added on create and removed on destroy.
     */
    private val activityNames: WeakHashMap<Activity, String> = WeakHashMap(16)

    /** 跨后台（首个 Activity 起 → 全部 stop）切换回调。true = 进入后台 */
    var inBackground: Boolean = false
    /**
     * Number of started but not yet stopped activities. For example, two starts give 2, and after
     * two stops it reaches 0, which sets the background flag.
     */
    private var startedCount: Int = 0

    @Volatile
    var enabled: Boolean = true

    private fun onEnterBackground() {}

    /** finish 已记录的 Activity；force 为 true 时全部 finish，否则按 [shouldFinish] 判定。 */
    fun finishAllActivities(force: Boolean = false) {
        val activities = activityNames.keys
        val logger = Log2.tag(StringDecoder.decodeString(byteArrayOf(), 148))
        logger.info(StringCodec.decode(byteArrayOf(), 64) + activities.size)
        // An empty map returns here, so the emulator pause is also skipped.
        if (activities.isEmpty()) return
        // The loop iterates a copy because the weak map can shrink while it runs.
        for (activity in activities.toList()) {
            val shouldFinish = force || shouldFinish(activity)
            if (shouldFinish) {
                Log2.tag(StringCodec.decode(byteArrayOf(), 181))
                    .debug(StringCodec.decode(byteArrayOf(), 156) + activity.javaClass.name)
                activity.finish()
                // Zero for both animations removes the exit transition.
                activity.overridePendingTransition(0, 0)
            }
        }

        if (DeviceCheck.isEmulator()) {
            Log2.tag(StringDecoder.decodeString(byteArrayOf(), 59)).info(StringCodec.decode(byteArrayOf(), 246))
            // An interrupt only ends the pause early and is ignored.
            try {
                Thread.sleep(500L)
            } catch (e: InterruptedException) {
            }
        }
    }

    fun register(application: Application) {
        // Removing the listener first keeps repeated register calls from adding it twice, which
        // would count each start twice.
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    fun unregister(application: Application) {
        application.unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityNames.put(activity, activity.javaClass.simpleName)
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {
        // Only a resume clears the flag. Stopping alone never resets it.
        if (inBackground) inBackground = false
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // The !inBackground check keeps onEnterBackground from firing again while the app is
        // already in the background.
        if (--startedCount == 0 && !inBackground) {
            inBackground = true
            onEnterBackground()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activityNames.remove(activity)
    }

    /** [IBase] Activity 中仅 [IOutApp] 需要 finish，其余 Activity 均 finish。 */
    private fun shouldFinish(activity: Activity): Boolean = when (activity) {
        is IBase -> activity is IOutApp
        else -> true
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decodeString(byteArrayOf(), 100)

        @JvmStatic
        fun getInstance(): ActivityTracker = lazyInstance.value

        @Suppress("UNUSED")
        @JvmStatic
        fun init() {}

        /**
         * Built on the first getInstance call. The default lazy is synchronized, so only one
         * instance is created.
         */
        private val lazyInstance: Lazy<ActivityTracker> = lazy { ActivityTracker() }
    }
}
