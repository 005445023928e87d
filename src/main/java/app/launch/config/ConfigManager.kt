/*
 * Decides on the main thread whether refreshState should be true, using an interval from the
 * server, an interval value and flag stored in ActionType, and the CooldownManager clock. init
 * subscribes to the config response, which sets the interval and calls refresh, and to
 * SdkManager.initLiveData, whose true values call refresh; then it runs refresh once. refresh
 * keeps its answer in active and publishes it. While the interval has time left, shouldRefresh
 * enqueues LaunchTask for that remaining time, so refresh is evaluated again later.
 */
package app.launch.config

import androidx.annotation.MainThread
import androidx.collection.arrayMapOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.state.UniqueClassWorker
import app.config.remote.AppConfig2
import app.data.binding.EventReporter
import app.data.binding.SdkManager
import app.lazy.clock.CooldownManager
import app.log2.Log2
import app.network.model.ApiResponse
import app.strings.codec.base64.Base64Decryptor
import app.sync.api.SyncRepository
import com.qds.h.StringDecoder
import app.strings.builder.StringBuilderHelper as TextBuilder
import app.common.constants.AppConstants

object ConfigManager {
    private const val SECONDS_PER_DAY = 86400L

    private val logTag = AppConstants.appTag
    /** 单位毫秒，-1代表未从后台获取到值 */
    private var cacheExpiryMillis = -1L

    private val refreshNeeded = MutableLiveData(true)

    val refreshState: LiveData<Boolean> get() = refreshNeeded

    /**
     * Loaded from ActionType once; setActive keeps this copy and the stored value in step.
     */
    private var active = ActionType.isActive()

    /**
     * Returns true once the interval has run out. remaining is cacheExpiryMillis minus the clock
     * value: 86,400,000 minus 3,600,000 gives 82,800,000, so LaunchTask is enqueued with that
     * delay and false is returned. An expiry of 0 skips the clock and returns true. The result is
     * stored through storeActive for refresh's stored-flag branch.
     */
    private fun shouldRefresh(): Boolean {
        var needRefresh = true
        if (cacheExpiryMillis != 0L) {
            val now = CooldownManager.instance.secondaryRemainingMillis
            val remaining = cacheExpiryMillis - now
            val builder = StringBuilder()
            TextBuilder.appendDecoded(byteArrayOf(), 113, builder, now)
            Log2.alert(builder.append(StringDecoder.decode(byteArrayOf(), 49)).append(cacheExpiryMillis).toString())
            if (remaining > 0) {
                UniqueClassWorker.enqueue(LaunchTask::class.java, remaining)
            }
            needRefresh = remaining <= 0
        }
        Log2.alert(
            logTag + StringDecoder.decode(byteArrayOf(), 210) + needRefresh +
                    StringDecoder.decode(byteArrayOf(), 147) + cacheExpiryMillis + "]"
        )
        storeActive(needRefresh)
        return needRefresh
    }

    fun setActive(value: Boolean) {
        ActionType.setActive(value)
        active = value
    }

    fun isActive(): Boolean = active

    private fun storeTimestamp(value: Long) {
        ActionType.storeTimestamp(value)
    }

    private fun storedTimestamp(): Long {
        return ActionType.storedTimestamp()
    }

    private fun isStoredActive(): Boolean {
        return ActionType.isStoredActive()
    }

    private fun storeActive(value: Boolean) {
        ActionType.storeActive(value)
    }

    fun init() {
        SyncRepository.instance.viewModels.configResponse.observeForever {
            applyIntervalConfig(it)
        }
        SdkManager.initLiveData.observeForever {
            onStaleChanged(it)
        }
        refresh()
    }


    /**
     * The when is negated. isReady is true only when the SDK is not ready, active is true and
     * refresh is not disabled, and either no interval has arrived yet (-1) or shouldRefresh found
     * time left. Once the stored flag is true for the current interval, the result stays false
     * without reading the clock until a different interval arrives.
     */
    @Synchronized
    @MainThread
    fun refresh() {
        //结果存到本地，主线程判断
        val isReady =
            !SdkManager.isReady && active &&
                    if (ActionType.isRefreshDisabled()) {
                        Log2.alert(StringDecoder.decode(byteArrayOf(), 8))
                        false
                    } else {
                        !when {
                            cacheExpiryMillis < 0 -> {
                                Log2.alert(logTag + StringDecoder.decode(byteArrayOf(), 204) + cacheExpiryMillis + "]")
                                false
                            }

                            // A new interval is stored first, so the next call with the same value
                            // falls through to the stored-flag checks.
                            storedTimestamp() != cacheExpiryMillis -> {
                                storeTimestamp(cacheExpiryMillis)
                                shouldRefresh()
                            }

                            storedTimestamp() == cacheExpiryMillis && isStoredActive() -> {
                                Log2.alert(StringDecoder.decode(byteArrayOf(), 189))
                                true
                            }

                            else -> {
                                shouldRefresh()
                            }
                        }
                    }

        Log2.alert(Base64Decryptor.decrypt(byteArrayOf(), 119) + isReady)
        // A false result makes every later refresh false until setActive(true) is called.
        setActive(isReady)

        if (isReady) {
            EventReporter.sendEvent(
                StringDecoder.decode(byteArrayOf(), 85),
                mapOf(Base64Decryptor.decrypt(byteArrayOf(), 72) to StringDecoder.decode(byteArrayOf(), 241))
            )
        }
        refreshNeeded.value = isReady
    }

    private fun applyIntervalConfig(response: ApiResponse<*>?) {
        val config = response?.body as AppConfig2? ?: return

        // The value is in seconds: "3600" gives 3,600,000 ms, and an unparsable string falls back
        // to one day, 86,400,000 ms. A null value changes nothing and skips refresh.
        config.getNqdtValue()?.let { value ->

            cacheExpiryMillis = (value.toLongOrNull() ?: SECONDS_PER_DAY) * 1000
            refresh()
        }
    }

    private fun onStaleChanged(stale: Boolean) {
        if (stale) refresh()
    }

    private fun buildParams(value: String, code: Int): Map<String, String> {
        return arrayMapOf(
            StringDecoder.decode(byteArrayOf(), 24) to code.toString(),
            Base64Decryptor.decrypt(byteArrayOf(), 116) to value
        )
    }
}
