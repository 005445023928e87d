package sdk.core.internal.impl.util

import android.os.Bundle
import app.ipc.BundleWrapper
import app.ipc.RemoteProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.core.internal.impl.util.prefs.PrefsStore
import sdk.core.internal.impl.util.prefs.PrefsWriter

/** The install referrer the store hands back is saved; a failed setup is recorded. */
@RunWith(RobolectricTestRunner::class)
class InstallReferrerCallbackTest {

    private fun answer(code: Int, referrer: Bundle?) {
        val client = object : RemoteProvider() {
            override fun provide(): BundleWrapper? = referrer?.let { BundleWrapper(it) }
        }
        InstallReferrerCallback(client, System.currentTimeMillis()).onReferrerResult(code)
    }

    @Test
    fun referrerIsSavedAndAFailedSetupRecorded() {
        PrefsWriter.values.clear()
        synchronized(PrefsStore.errors) { PrefsStore.errors.clear() }

        answer(0, Bundle().apply {
            putString("install_referrer", "utm_source=store")
            putLong("install_begin_timestamp_seconds", 1700000000L)
        })
        answer(1, null)
        // a code outside 0..2 (the service disconnected) is a failed setup too
        answer(-1, null)
        // Each answer is handled on its own thread and records one line.
        val until = System.currentTimeMillis() + 5000
        while ((synchronized(PrefsStore.errors) { PrefsStore.errors.size } < 3 || synchronized(PrefsWriter::class.java) { !PrefsWriter.values.containsKey("google_play_instant") }) && System.currentTimeMillis() < until) Thread.sleep(20)

        assertEquals("utm_source=store", PrefsWriter.values["install_referrer"])
        assertEquals(1700000000L, PrefsWriter.values["install_begin_timestamp_seconds"])
        assertEquals(true, PrefsWriter.values["is_save_installreferrer"])
        assertTrue(PrefsStore.errors.toString(), PrefsStore.errors.any { it.startsWith("20015 ") })
        assertEquals(PrefsStore.errors.toString(), 2, PrefsStore.errors.count { it.startsWith("20016 ") })
    }
}
