package com.base.toolbar

import app.logging.core.LogReplacer
import app.taskqueue.coroutines.PreferenceStore
import app.ui.fragment.AdFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** F6: the route trampoline shows its ad page first, then resolves the route and hands over to the target. */
@RunWith(RobolectricTestRunner::class)
class RouteLaunchTest {

    @After
    fun clear() {
        // a key with no target: lookups find no route again
        LogReplacer.instance.addReplacement("", "")
        PreferenceStore.getStore().clear()
    }

    @Test
    fun adPageFirstThenTheRoute() {
        // the route table's keys are hidden strings, which read empty here
        LogReplacer.instance.addReplacement("", "/calendar/home/fragment")
        val activity = Robolectric.buildActivity(RouteLaunchActivity::class.java).setup().get()
        assertTrue(activity.supportFragmentManager.findFragmentById(android.R.id.content) is AdFragment)
        assertFalse(activity.isFinishing)

        // the ad page gives up after its timeout; the queue goes on to the route
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        assertTrue(activity.isFinishing)
        assertEquals(true, PreferenceStore.getInstance().get(""))
    }
}
