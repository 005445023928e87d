/*
 * Tests whether the wall clock stayed consistent since a recorded sync point by comparing how far
 * wall-clock time and monotonic elapsed time have each advanced. The three sync fields are set
 * from outside, and isSynced() stays false until lastSyncTime is positive. getTimeSinceSync()
 * prefers CooldownManager's reading when it is later than lastSyncTime.
 */
package app.lazy.clock

import android.os.SystemClock
import app.common.util.StoredValue
import app.strings.builder.StringBuilderHelper as DecodedAppender
import com.qds.h.StringDecoder

class ClockSkewChecker {
    companion object {
        @JvmField
        val TAG = StringDecoder.decodeString(byteArrayOf(), 186)
    }

    var lastSyncTime = 0L
    var wallClockAtSync = 0L
    var elapsedRealtimeAtSync = 0L

    /**
     * Compares wall-clock time and monotonic time passed since the sync point;
     * a gap of a second or more means the wall clock was changed meanwhile.
     */
    fun isSynced(): Boolean {
        // Zero or negative means no sync was recorded, so there is no reference point to compare
        // against.
        if (lastSyncTime <= 0) return false

        val currentWall = System.currentTimeMillis()
        val currentElapsed = SystemClock.elapsedRealtime()

        val wallClockElapsed = currentWall - wallClockAtSync
        val elapsedRealtimeElapsed = currentElapsed - elapsedRealtimeAtSync
        // Example: wall clock advanced 65,000 ms while elapsed realtime advanced 5,000 ms, so
        // drift is 60,000 and the check fails; a drift of 999 passes.
        val drift = Math.abs(wallClockElapsed - elapsedRealtimeElapsed)
        val message = StringBuilder()
        DecodedAppender.appendLong(byteArrayOf(), 121, message, wallClockElapsed)
        StoredValue.debug(
            StringDecoder.decodeString(byteArrayOf(), 198),
            message.append(StringDecoder.decodeString(byteArrayOf(), 141)).append(elapsedRealtimeElapsed).toString()
        )
        return drift < 1000
    }

    fun getTimeSinceSync(): Long {
        val lastUpdate = CooldownManager.getInstance().getRemainingMillis()
        if (lastUpdate > lastSyncTime) {
            return lastUpdate - lastSyncTime
        }
        // Returns 0 when there is no sync or the wall clock has moved, rather than a span measured
        // against an unreliable clock.
        return if (isSynced()) System.currentTimeMillis() - wallClockAtSync else 0L
    }

    override fun toString():kotlin.String {
        return StringDecoder.decodeString(byteArrayOf(), 191) + lastSyncTime + app.strings.codec.base64.Base64Decryptor.decodeString(
            byteArrayOf(),
            150
        ) + wallClockAtSync + app.strings.codec.base64.Base64Decryptor.decodeString(
            byteArrayOf(),
            14
        ) + elapsedRealtimeAtSync + ")"
    }
}
