/*
 * Waits timeoutMs, then launches on a main-thread scope and asks Launcher to open a named path for
 * the activity, reacting to the AdStatus it reports. Each status is logged. wind sends a reporting
 * event. ready or pending hands back to PermissionHelper.requestWithTimeout with the same timeout
 * and both consumers. Any other status does nothing. The same timeoutMs serves both as the initial
 * delay and as the timeout passed onward.
 */
package app.permission.flow

import androidx.fragment.app.FragmentActivity
import app.data.binding.EventReporter
import app.network.request.AdStatus
import app.state.BooleanConsumer
import app.strings.codec.base64.Base64Decryptor
import app.ui.dialog.sheet.Launcher
import com.qds.h.StringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Delayed coroutine. After the delay, launches on the main scope and handles the status reported by the launcher.
 */
class DelayedLaunchCoroutine(
    private val timeoutMs: Long,
    private val activity: FragmentActivity,
    private val consumer: BooleanConsumer<Boolean>,
    private val fallback: BooleanConsumer<Boolean>
) {
    /**
     * Suspends the caller only for the delay. The launch is not awaited, so run returns before the
     * launcher reports.
     */
    suspend fun run() {
        delay(timeoutMs)

        val scope = MainScope()
        scope.launch {
            Launcher.launchPathNamed(
                activity, Base64Decryptor.decodeString(byteArrayOf(), 65)
            ) { result ->
                handleResult(
                    activity,
                    timeoutMs, consumer, fallback, result
                )
            }
        }
    }

    private fun handleResult(
        activity: FragmentActivity, timeoutMs: Long,
        consumer: BooleanConsumer<Boolean>, fallback: BooleanConsumer<Boolean>,
        result: AdStatus?
    ) {
        PermissionHelper.logger.log(
            Base64Decryptor.decodeString(
                byteArrayOf(),
                5
            ) + result
        )
        // A null status falls to else, so the flow stops here without calling either consumer.
        when (result) {
            AdStatus.wind -> EventReporter.sendEvent(
                StringDecoder.decodeString(
                    byteArrayOf(),
                    70
                ), mapOf(
                    Base64Decryptor.decodeString(
                        byteArrayOf(),
                        182
                    ) to
                    Base64Decryptor.decodeString(
                        byteArrayOf(),
                        170
                    )
                )
            )

            // ready and pending both restart the request, so the cycle repeats while the launcher
            // keeps reporting those statuses.
            AdStatus.ready, AdStatus.pending -> PermissionHelper.requestWithTimeout(
                activity,
                timeoutMs, consumer, fallback
            )

            else -> {}
        }
    }
}
