/*
 * Lazily created singleton that tells a caller once that waiting is over, at whichever comes
 * first: an emission of the shared status LiveData or the end of a coroutine delay. start stores
 * the callback and launches both sources. complete logs the reason, stores the current time in
 * MmkvSettings, passes true to the callback, clears it and cancels the pending delay.
 */
package app.permission.flow

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.fragment.navigation.AppLog
import app.databinding.generated2.settings.MmkvSettings
import app.state.BooleanConsumer
import app.sync.api.AppViewModels
import app.ui.base2.AppProvider
import app.cache.NetworkUtils
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper
import com.qds.h.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedTrigger private constructor() {

    companion object {
        private val tag = Base64Decryptor.decrypt(byteArrayOf(), 34)
        private val lazyInstance = lazy { DelayedTrigger() }

        fun getInstance(): DelayedTrigger = fetchInstance()

        private fun fetchInstance() = lazyInstance.value
    }

    // 状态数据回调或延时结束都会触发完成，回调只通知一次
    fun start(activity: FragmentActivity, callback: BooleanConsumer<Boolean>) {
        // Replaces the callback from any earlier start, which is then never called.
        resultCallback = callback
        // This observer stays registered after completion, so later emissions run complete again,
        // which logs and rewrites the timestamp but finds no callback.
        AppViewModels.getInstance().statusData.observe(activity) { event ->
            AppLog.logWarning(StringDecoder.decode(byteArrayOf(), 157), Base64Decryptor.decrypt(byteArrayOf(), 203) + event.name)
            complete(StringDecoder.decode(byteArrayOf(), 186))
        }
        // Runs in the activity's lifecycleScope, so destroying the activity cancels the wait.
        delayJob = activity.lifecycleScope.launch {
            val delayMillis = getDelayMillis()
            AppLog.logWarning(StringDecoder.decode(byteArrayOf(), 116), StringDecoder.decode(byteArrayOf(), 12) + delayMillis)
            delay(delayMillis)
            complete(Base64Decryptor.decrypt(byteArrayOf(), 48), true)
        }
    }

    // 无网络时不等待
    fun getDelayMillis(): Long {
        // Without network the delay is 0, so the timeout path completes at once instead of after
        // 5000 ms.
        if (!NetworkUtils.isNetworkAvailable(AppProvider.getApplication())) return 0
        return 5000
    }

    private fun complete(reason: String, logMissingBody: Boolean = false): Boolean {
        val logTag = StringDecoder.decode(byteArrayOf(), 56)
        val builder = StringBuilder()
        StringBuilderHelper.appendDecoded(byteArrayOf(), 92, builder, reason)
        AppLog.logWarning(logTag, builder.append(Base64Decryptor.decrypt(byteArrayOf(), 9)).append(logMissingBody).toString())
        MmkvSettings.getInstance().longSixth = System.currentTimeMillis()
        resultCallback?.accept(true)
        resultCallback = null
        delayJob?.cancel()
        delayJob = null
        return true
    }

    private var resultCallback: BooleanConsumer<Boolean>? = null
    private var delayJob: Job? = null
}
