package app.session.handler

import android.os.Looper
import app.ads.nativead.card.AdEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The rules an ad request's controller keeps: most events pass once, clicks every time; a scheduled stop fires after its delay. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LifecycleControllerTest {

    private class Recorder : LifecycleController() {
        val seen = mutableListOf<AdEvent>()
        var stops = 0
        override fun setState(newState: AdEvent, value: String) {
            super.setState(newState, value)
            seen += newState
        }
        override fun onStop() {
            stops++
        }
    }

    @Test
    fun eventsPassOnceExceptClicks() {
        val c = Recorder()
        listOf(AdEvent.OPEN, AdEvent.OPEN, AdEvent.SKIPPED, AdEvent.CLICK, AdEvent.CLICK, AdEvent.ERROR, AdEvent.ERROR)
            .forEach { c.dispatchAction(it) }
        // OPEN and SKIPPED share one flag, so SKIPPED after OPEN is dropped
        assertEquals(listOf(AdEvent.OPEN, AdEvent.CLICK, AdEvent.CLICK, AdEvent.ERROR), c.seen)
        assertEquals(AdEvent.ERROR, c.getState())
        assertTrue(c.isPaused() && c.isFinished() && c.isFailed())
    }

    @Test
    fun eventsFromAnotherThreadArriveOnTheMainThread() {
        val c = Recorder()
        val t = Thread { c.dispatchAction(AdEvent.READY) }
        t.start(); t.join()
        assertEquals(emptyList<AdEvent>(), c.seen)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AdEvent.READY), c.seen)
    }

    @Test
    fun aScheduledStopFiresAfterItsDelayUnlessRescheduledToNothing() {
        val c = Recorder()
        c.scheduleAfter(1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals(1, c.stops)
        c.scheduleAfter(1000)
        c.scheduleAfter(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals(1, c.stops)
    }
}
