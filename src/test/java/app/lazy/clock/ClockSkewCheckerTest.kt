package app.lazy.clock

import android.os.SystemClock
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Clock check: a sync point whose wall clock moved a minute more than the monotonic clock is no longer in sync. */
@RunWith(RobolectricTestRunner::class)
class ClockSkewCheckerTest {

    @Test
    fun aWallClockMovedSinceTheSyncIsNotInSync() {
        val checker = ClockSkewChecker()
        checker.wallClockAtSync = System.currentTimeMillis()
        checker.elapsedRealtimeAtSync = SystemClock.elapsedRealtime()
        checker.lastSyncTime = checker.wallClockAtSync
        assertTrue(checker.isSynced())

        checker.wallClockAtSync -= 60_000
        assertFalse(checker.isSynced())
    }
}
