package app.lazy.clock

import android.os.SystemClock

/**
 * The app's clock anchored at two sync points ([ClockSkewChecker] records): the first foreground of the
 * process (primary) and the last start of the app state (secondary). Times read from it follow the
 * monotonic clock, so a changed wall clock does not move them.
 */
class CooldownManager private constructor() {

    val primaryRecord = ClockSkewChecker()
    val secondaryRecord = ClockSkewChecker()

    /** Anchors the primary record once. */
    fun ensurePrimaryRecord() {
        if (primaryRecord.elapsedRealtimeAtSync == 0L) anchor(primaryRecord)
    }

    /** Anchors the secondary record anew. */
    fun resetCooldown() {
        anchor(secondaryRecord)
    }

    /** When the secondary record was last anchored (wall clock), 0 before. */
    fun getRemainingMillis(): Long = secondaryRecord.lastSyncTime

    /** Now, on the wall clock of the secondary sync point advanced by the monotonic clock. */
    val secondaryRemainingMillis: Long
        get() = if (secondaryRecord.elapsedRealtimeAtSync == 0L) System.currentTimeMillis()
        else secondaryRecord.wallClockAtSync + (SystemClock.elapsedRealtime() - secondaryRecord.elapsedRealtimeAtSync)

    private fun anchor(record: ClockSkewChecker) {
        record.wallClockAtSync = System.currentTimeMillis()
        record.elapsedRealtimeAtSync = SystemClock.elapsedRealtime()
        record.lastSyncTime = record.wallClockAtSync
    }

    companion object {
        private val lazyInstance = lazy { CooldownManager() }

        val instance: CooldownManager
            @JvmName("instance") get() = lazyInstance.value

        @JvmStatic
        fun getInstance(): CooldownManager = lazyInstance.value
    }
}
