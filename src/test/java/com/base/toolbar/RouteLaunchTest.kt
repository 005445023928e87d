package com.base.toolbar

import android.content.Intent
import app.logging.core.LogReplacer
import app.taskqueue.coroutines.PreferenceStore
import app.ui.fragment.AdFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The route trampoline runs its ad step (if the route asks for one), then resolves the route and hands over. */
@RunWith(RobolectricTestRunner::class)
class RouteLaunchTest {

    // the route table's keys and the route extras' names are hidden strings, which read empty here
    @Before
    fun route() { LogReplacer.instance.addReplacement("", "/calendar/home/fragment") }

    @After
    fun clear() {
        LogReplacer.instance.addReplacement("", "")
        PreferenceStore.getStore().clear()
    }

    @Test
    fun adPageFirstThenTheRoute() {
        val activity = Robolectric.buildActivity(RouteLaunchActivity::class.java).setup().get()
        assertTrue(activity.supportFragmentManager.findFragmentById(android.R.id.content) is AdFragment)
        assertFalse(activity.isFinishing)

        // the ad page gives up after its timeout; the queue goes on to the route
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        assertTrue(activity.isFinishing)
        assertEquals(true, PreferenceStore.getInstance().get(""))
    }

    @Test
    fun routeWithoutAnAdStepOpensAtOnce() {
        val intent = Intent(RuntimeEnvironment.getApplication(), RouteLaunchActivity::class.java).putExtra("", "calendar")
        val activity = Robolectric.buildActivity(RouteLaunchActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        assertNull(activity.supportFragmentManager.findFragmentById(android.R.id.content))
        assertTrue(activity.isFinishing)
    }
}
