/*
 * Tracks activities through Application lifecycle callbacks and app foreground state through a
 * lifecycle observer. Matching callbacks fill and empty the created and resumed sets, while
 * currentActivity follows the last resumed activity. isForeground flips on the observed owner's
 * resume and stop. The object must be registered both as activity callbacks and as an observer for
 * everything to update.
 */
package app.databinding.mapper.extra

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import java.util.LinkedHashSet

@SuppressLint("StaticFieldLeak")
object ActivityTracker : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    // 用 LinkedHashSet 保序
    val createdActivities: MutableSet<Activity> = LinkedHashSet()
    val resumedActivities: MutableSet<Activity> = LinkedHashSet()

    // 最近一次 resumed 的 Activity
    var currentActivity: Activity? = null

    /**
     * Starts false until the observed owner first resumes.
     */
    val isForeground = MutableLiveData(false)


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        createdActivities.add(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        resumedActivities.add(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        resumedActivities.remove(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        // The identity check stops a newer activity, which resumes before this one stops, from
        // being cleared.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}


    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
        createdActivities.remove(activity)
    }


    override fun onActivityStarted(activity: Activity) {}
    override fun onResume(owner: LifecycleOwner) {
        isForeground.value = true
    }

    override fun onStop(owner: LifecycleOwner) {
        isForeground.value = false
    }
}
