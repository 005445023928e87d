/*
 * A WorkManager job that starts a notification reschedule on a background coroutine and at once
 * reports success through a future built by CallbackToFutureAdapter. startWork logs a debug line
 * and passes the completer to the companion helper, which launches the reschedule and sets the
 * result without waiting for it.
 */
package app.notify.schedule

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.qds.h.StringDecoder
import app.strings.codec.base64.Base64Decryptor
import app.log2.Log2
import app.notification.WeatherNotificationManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WidgetCleanupWorker(
    ctx: Context,
    params: WorkerParameters
) : ListenableWorker(ctx, params) {

    companion object {
        @JvmField
        val TAG = StringDecoder.decodeString(byteArrayOf(), 27)

        private fun cleanupAndComplete(completer: CallbackToFutureAdapter.Completer<Result>): Boolean {
            GlobalScope.launch {
                WeatherNotificationManager().reschedule(null)
            }

            // set runs as soon as launch returns, before the coroutine has run, so the job reports
            // success even if rescheduling fails later.
            return completer.set(Result.success())
        }
    }

    override fun startWork(): ListenableFuture<Result> {
        Log2.forTag(Base64Decryptor.decrypt(byteArrayOf(), 112)).debug(StringDecoder.decodeString(byteArrayOf(), 199))
        return CallbackToFutureAdapter.getFuture { completer ->
            cleanupAndComplete(completer)
        }
    }
}
