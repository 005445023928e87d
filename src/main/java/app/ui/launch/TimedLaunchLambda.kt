/*
 * Works out how much longer the launch should wait so that a configured number of seconds has
 * passed since controller.lastTimestamp, and reports the timing in an event. Once the activity is
 * resumed, it hands that delay to controller.delayThenLaunch. It returns a FlowSettings whose flow
 * emits true when delayThenLaunch's callback fires.
 */
package app.ui.launch

import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.bootstrap.WallpaperConsent
import app.data.binding.EventReporter
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 基于时间控制的启动逻辑
 */
class TimedLaunchLambda(
    private val activity: FragmentActivity,
    private val controller: LaunchController
) : Function0<FlowSettings> {

    override operator fun invoke(): FlowSettings {
        val launchLatch = MutableLiveData<Boolean>()

        val intent = activity.intent
        // A missing extra becomes an empty string; a non-empty token forces the delay to zero.
        var token = intent.getStringExtra(StringDecoder.decodeString(byteArrayOf(), 154)).orEmpty()

        val currentTime = System.currentTimeMillis()
        val lastTime = controller.lastTimestamp
        val timeDiff = currentTime - lastTime

        val sourceConfig = WallpaperConsent.getInstance()
        val durationStr = sourceConfig.getString(Base64Decryptor.decodeString(byteArrayOf(), 20))
        // A missing or non-numeric config value falls back to 10 seconds.
        val durationSeconds = durationStr?.toIntOrNull() ?: 10

        // The 1000L factor makes the product a Long, matching timeDiff.
        val durationMs = durationSeconds * 1000L

        // Example: 10 s gives 10000 ms; with 3000 ms elapsed and no token the delay is 7000 ms.
        // With 12000 ms elapsed, or any token, it is 0.
        val delay = if (durationMs > timeDiff && token.isEmpty()) {
            durationMs - timeDiff
        } else {
            0L
        }

        EventReporter.sendEvent(
            Base64Decryptor.decodeString(byteArrayOf(), 218),
            mapOf(
                Base64Decryptor.decodeString(byteArrayOf(), 165) to Base64Decryptor.decodeString(byteArrayOf(), 107),
                Base64Decryptor.decodeString(byteArrayOf(), 243) to token,
                StringDecoder.decodeString(byteArrayOf(), 16) to timeDiff.toString(),
                Base64Decryptor.decodeString(byteArrayOf(), 171) to delay.toString()
            )
        )

        val scope = activity.lifecycleScope
        scope.launchWhenResumed {
            // Passes whether a token was present along with the computed delay; the callback is
            // what releases the latch.
            controller.delayThenLaunch(
                token.isNotEmpty(),
                delay,
                activity,
                Consumer<Boolean> {
                    // 回调可能不在主线程，切回主线程更新
                    MainScope().launch {
                        // LiveData.value may only be set on the main thread, which MainScope's
                        // dispatcher provides.
                        launchLatch.value = true
                    }
                }
            )
        }

        return FlowSettings(
            key = Base64Decryptor.decodeString(byteArrayOf(), 33),
            durationMillis = -1,
            enabled = true,
            flow = launchLatch.asFlow()
        )
    }
}
