/*
 * Holds startup until user list data arrives with a session present or a timer runs out, then
 * reports true to the supplied callback. start pauses SyncManager, observes userListData, launches
 * a timed fallback in the activity's lifecycle scope, and then runs pending SDK work synchronously
 * while timing it. Both paths end in proceed, which records a timestamp, fires and clears the
 * callback, and cancels the timer.
 */
package app.permission.flow

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ui.base2.AppProvider
import app.log2.Log2
import app.cache.NetworkUtils
import app.data.binding.SdkManager
import app.sync.worker.SyncManager
import app.network.model.ApiResponse
import app.sync.api.AppViewModels
import app.fragment.navigation.AppLog
import app.databinding.generated2.settings.MmkvSettings
import app.state.BooleanConsumer
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper
import com.qds.h.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StartupGate private constructor() {
    /**
     * Set to null after the first successful proceed, so one start call delivers at most one true.
     */
    private var callback: BooleanConsumer<Boolean>? = null
    private var launchJob: Job? = null

    fun start(activity: FragmentActivity, callback: BooleanConsumer<Boolean>) {
        this.callback = callback
        SyncManager.pause()
        AppViewModels.getInstance().userListData
            .observe(activity) { _onStateChanged(this, it) }

        // This is the fallback path: after the delay, proceed is forced with canReason true, so
        // the callback fires even if no session ever appeared. The job belongs to the activity's
        // lifecycleScope, so it is cancelled with that scope.
        launchJob = activity.lifecycleScope.launch {
            val delayMs = getDelayMillis()
            AppLog.logWarning(Base64Decryptor.decodeString(byteArrayOf(), 74), Base64Decryptor.decodeString(byteArrayOf(), 224) + delayMs)
            delay(delayMs)
            proceed(Base64Decryptor.decodeString(byteArrayOf(), 92), true)
        }

        val taskName = StringDecoder.decodeString(byteArrayOf(), 242)
        val start = System.currentTimeMillis()
        // Runs on the calling thread after the observer and timer are set up, and its wall-clock
        // duration goes into the verbose log below.
        SdkManager.runPendingTask()
        val duration = System.currentTimeMillis() - start
        Log2.verboseTagged(StringDecoder.decodeString(byteArrayOf(), 151),
            StringBuilder()
                .append('[')
                .append(taskName)
                .also { StringBuilderHelper.appendDecodedLong(byteArrayOf(), 243, it, duration) }
                .append(StringDecoder.decodeString(byteArrayOf(), 208))
                .toString())
    }

    /**
     * Without a network this returns 0, so the fallback proceeds right away. Otherwise it returns
     * 3000 ms.
     */
    fun getDelayMillis(): Long {
        if (!NetworkUtils.isNetworkAvailable(AppProvider.application)) {
            return 0L
        }
        val userData = MmkvSettings.getInstance().longSecond
        val comparison = userData.compareTo(1000L)
        return 3000L
    }

    private fun proceed(reason: String, canReason: Boolean = false): Boolean {
        AppLog.logWarning(Base64Decryptor.decodeString(byteArrayOf(), 194),
            StringBuilder()
                .apply {
                    StringBuilderHelper.appendDecodedString(byteArrayOf(), 175, this, reason)
                }
                .append(Base64Decryptor.decodeString(byteArrayOf(), 210))
                .append(canReason)
                .toString())

        // The observer path passes canReason false, so it succeeds only when hasSession finds
        // userList non-null. For example, a response that arrives while userList is still null
        // returns false and leaves the timer running.
        if (canReason || hasSession()) {
            AppLog.logWarning(StringDecoder.decodeString(byteArrayOf(), 247), StringDecoder.decodeString(byteArrayOf(), 62))
            // This timestamp is written on every successful call. A later success after the
            // callback was cleared still updates it and returns true.
            MmkvSettings.getInstance().longSixth = System.currentTimeMillis()
            callback?.accept(true)
            callback = null
            launchJob?.cancel()
            launchJob = null
            return true
        }
        return false
    }

    private fun hasSession(): Boolean {
        val userList = AppViewModels.getInstance().userList
        if (userList == null) {
            AppLog.logWarning(StringDecoder.decodeString(byteArrayOf(), 243), StringDecoder.decodeString(byteArrayOf(), 150))
            return false
        }
        return true
    }

    companion object {
        private val logTag = Base64Decryptor.decodeString(byteArrayOf(), 17)

        /**
         * The lazy initializer is synchronized by default, so one shared gate exists. A second
         * start call replaces callback and launchJob on that same instance.
         */
        private val instanceLazy = lazy { StartupGate() }
        fun getInstance(): StartupGate = instanceLazy.value

        /**
         * Any non-null emission triggers a session check, and null emissions are ignored.
         */
        private fun _onStateChanged(gate: StartupGate, state: ApiResponse<*>?) {
            if (state != null) {
                gate.proceed(StringDecoder.decodeString(byteArrayOf(), 50))
            }
        }
    }
}
