/*
 * Gates a pair of callbacks on a timestamp kept in SettingsStore.longValue. startTimer stores the
 * current time and stopTimer clears the store. runIfTrialValid reads the value back and compares
 * the present time with the start of the local day that follows it. A stored value of zero counts
 * as no timer.
 */
package app.databinding

import com.qds.h.StringDecoder
import app.blur.qr.SettingsStore
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import java.util.TimeZone

object TrialGate {

    /** True once the local day after [l] has started. */
    private fun isExpired(l: Long): Boolean {
        val now = System.currentTimeMillis()
        val offset = TimeZone.getDefault().rawOffset
        // Start of the next local day in UTC millis. For example, with offset 0 and l =
        // 90,000,000, the remainder is 3,600,000, so arg3 = 172,800,000.
        var arg3 = 86400000L + l - (offset + l) % 86400000L
        // Builds a log line from two decoded strings and the boundary arg3; the result depends
        // only on now and arg3.
        val array = byteArrayOf()
        val stringFromSegments = StringDecoder.decodeString(array, 9)
        val resultBase64 = Base64Decryptor.decodeString(byteArrayOf(), 186)
        val sb = StringBuilder()
        sb.append(resultBase64)
        sb.append(arg3)
        Log2.printLine(stringFromSegments, sb.toString())
        return now >= arg3
    }

    fun stopTimer() {
        SettingsStore.clearStore()
    }

    fun getTimeLeft(): Long {
        return SettingsStore.longValue
    }

    fun runIfTrialValid(onValid: () -> Unit, onExpired: () -> Unit) {
        val timeLeft = getTimeLeft()
        // Zero means startTimer never ran or the store was cleared.
        if (timeLeft == 0L) {
            onValid()
            return
        }

        if (isExpired(timeLeft)) {
            stopTimer()
            onValid()
        } else {
            onExpired()
        }
    }

    fun startTimer() {
        SettingsStore.longValue = System.currentTimeMillis()
    }
}
