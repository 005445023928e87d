/*
 * Watches foreground-state changes and starts a check task when the app goes to the background.
 * When the observer sees false, it picks the first created activity that implements BridgeCallback
 * and stores it weakly. It then asks checkForeground, which requires a ready activity, more than
 * 300 ms since the last launch and fewer than 6 retries. If every gate passes, it records the
 * time, cancels the job held in the shared AppSession, and launches a new LaunchCheckTask.
 */
package app.launch.check

import android.app.Activity
import androidx.lifecycle.Observer
import app.databinding4.ActivityTracker
import app.core.net.AppHolder
import app.fragment.navigation.AppLog
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper
import com.qds.h.StringDecoder
import java.lang.ref.SoftReference

/**
 * 前台切换监听与检测触发
 */
class ForegroundMonitor private constructor() {
    /**
     * Time in milliseconds of the last launched check; starting at 0 makes the first elapsed value
     * huge, so the first call passes the 300 ms gate.
     */
    var lastChangeTime = 0L
    /**
     * Reset to 0 whenever the tracked activity changes; checkForeground refuses once it reaches 6.
     */
    var retryCount = 0
    /**
     * Soft reference so the monitor does not keep the activity alive; if it is reclaimed, get()
     * yields null and checkForeground returns false.
     */
    var activityRef: SoftReference<Activity>? = null

    // Activity 未就绪、距上次触发不超过 300ms 或重试次数达到上限时不检测
    fun checkForeground(): Boolean {
        // Returns false when nothing is held, the activity was reclaimed, or it does not implement
        // BridgeCallback.
        val activity = activityRef?.get() as? BridgeCallback ?: return false

        if (!activity.isReady()) {
            AppLog.logWarning(
                StringDecoder.decodeString(byteArrayOf(), 78),
                StringDecoder.decodeString(byteArrayOf(), 202) + activity.isReady())
            return false
        }

        // Example: lastChangeTime 1000 and now 1250 gives elapsed 250, which is not over 300, so
        // the else branch logs and refuses; at 1301 it passes.
        val elapsed = System.currentTimeMillis() - lastChangeTime
        if (elapsed > 300) {
            // The retry limit is only consulted once the debounce window has passed.
            if (retryCount >= 6) {
                AppLog.logWarning(
                    StringDecoder.decodeString(byteArrayOf(), 72),
                    StringDecoder.decodeString(byteArrayOf(), 32) + retryCount + Base64Decryptor.decrypt(byteArrayOf(), 54))
                return false
            }
            return true
        } else {
            val tag = Base64Decryptor.decrypt(byteArrayOf(), 94)
            val builder = StringBuilder()
            StringBuilderHelper.appendLong(byteArrayOf(), 30, builder, elapsed)
            AppLog.logWarning(
                tag,
                builder.append(Base64Decryptor.decrypt(byteArrayOf(), 215)).toString())
            return false
        }
    }

    companion object {
        val instanceLazy: Lazy<ForegroundMonitor> = lazy { ForegroundMonitor() }

        fun getInstance() = instanceLazy.value
    }

    /**
     * Inner class, so it reads and writes the outer monitor's lastChangeTime, retryCount and
     * activityRef.
     */
    inner class ForegroundObserver : Observer<Boolean?> {
        override fun onChanged(isForeground: Boolean?) {
            if (isForeground != null) {
                AppLog.logWarning(
                    Base64Decryptor.decrypt(byteArrayOf(), 87),
                    StringDecoder.decodeString(byteArrayOf(), 169) + isForeground)


                // Only a switch to the background (false) goes on; true just gets logged.
                if (isForeground) return

                // Takes the first BridgeCallback in the tracker's created list; if none exists,
                // nothing is checked.
                val validActivity = ActivityTracker.getInstance().getCreatedActivityList()
                    .firstOrNull { it is BridgeCallback } as? Activity

                if (validActivity == null) {
                    AppLog.logWarning(
                        Base64Decryptor.decrypt(byteArrayOf(), 228),
                        Base64Decryptor.decrypt(byteArrayOf(), 32)
                    )
                    return
                }

                // Compares by reference, so a different activity instance restarts the retry
                // count.
                if (activityRef?.get() != validActivity) {
                    retryCount = 0
                    activityRef = SoftReference(validActivity)
                }

                val ok = checkForeground()
                val tag = StringDecoder.decodeString(byteArrayOf(), 92)
                val builder = StringBuilder()
                StringBuilderHelper.appendBoolean(byteArrayOf(), 73, builder, ok)
                AppLog.logWarning(
                    tag,
                    builder.append(Base64Decryptor.decrypt(byteArrayOf(), 38)).append(retryCount).toString())

                if (!ok) {
                    AppLog.logWarning(
                        Base64Decryptor.decrypt(byteArrayOf(), 31),
                        StringDecoder.decodeString(byteArrayOf(), 242) + ok + "]")
                    return
                }

                // Stamped only after a passing check, so the 300 ms window counts from the last
                // launch.
                lastChangeTime = System.currentTimeMillis()

                val appSession = AppSession.instanceLazy.value
                //启动检测任务
                AppLog.logWarning(Base64Decryptor.decrypt(byteArrayOf(), 86), StringDecoder.decodeString(byteArrayOf(), 94)
                )
                // 避免重复启动
                appSession.job?.cancel()
                appSession.job = null
                // The new task gets the same shared session whose job field holds it.
                appSession.job = AppHolder.CoroutineLauncher.launch(LaunchCheckTask(appSession))
            }
        }
    }
}
