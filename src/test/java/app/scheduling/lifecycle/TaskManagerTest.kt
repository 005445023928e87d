package app.scheduling.lifecycle

import androidx.fragment.app.FragmentActivity
import app.ads.listener.AdEventLogger
import app.ads.listener.EventRegistry
import app.network.request.DownloadRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A3 task scheduling: screens hand their ad tasks to TaskManager, which passes them to the scheduler the app set. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TaskManagerTest {

    @After
    fun restore() {
        TaskManager.getInstance().setScheduler(DefaultTaskScheduler())
    }

    @Test
    fun callsGoToTheSchedulerThatWasSet() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val seen = mutableListOf<String>()
        TaskManager.getInstance().setScheduler(object : EventRegistry by DefaultTaskScheduler() {
            override fun isRegistered(eventNamePrefix: String): Boolean = eventNamePrefix == "queued"
            override fun observeSticky(owner: androidx.lifecycle.LifecycleOwner, name: String, l: app.ads.listener.EventListener2) {
                seen += name
                l.onSuccess(DownloadRequest(name))
            }
        })
        var succeeded: String? = null
        TaskManager.getInstance().observe(activity, "tab", object : AdEventLogger() {
            override fun onSuccess(request: DownloadRequest) {
                succeeded = request.url
            }
        })
        assertEquals(listOf("tab"), seen)
        assertEquals("tab", succeeded)
        assertTrue(TaskManager.getInstance().isPending("queued"))
        assertFalse(TaskManager.getInstance().isPending("other"))
    }
}
