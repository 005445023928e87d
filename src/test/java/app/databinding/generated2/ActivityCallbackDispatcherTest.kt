package app.databinding.generated2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Lifecycle events reach every registered listener. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityCallbackDispatcherTest {

    private open class Listener(val seen: MutableList<String>, val name: String) : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) = Unit
        override fun onActivityStarted(activity: Activity) = Unit
        override fun onActivityResumed(activity: Activity) = Unit
        override fun onActivityPaused(activity: Activity) = Unit
        override fun onActivityStopped(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) = Unit
        override fun onActivityDestroyed(activity: Activity) { seen.add(name) }
    }

    @Test
    fun aListenerThatUnregistersItselfOnDestroyLetsTheOthersHearIt() {
        val dispatcher = ActivityCallbackDispatcher()
        val seen = mutableListOf<String>()
        dispatcher.registerCallback(object : Listener(seen, "once") {
            override fun onActivityDestroyed(activity: Activity) {
                super.onActivityDestroyed(activity)
                dispatcher.unregisterCallback(this)
            }
        })
        dispatcher.registerCallback(Listener(seen, "always"))
        val activity = Robolectric.buildActivity(Activity::class.java).get()

        dispatcher.onActivityDestroyed(activity)
        dispatcher.onActivityDestroyed(activity)

        assertEquals(listOf("once", "always", "always"), seen)
    }
}
