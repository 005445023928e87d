/*
 * A WorkManager job that redraws every placed instance of two widget kinds and then schedules the
 * next refresh. startWork passes the completer to a coroutine on the Default dispatcher, which
 * runs updateWidgets. updateWidgets calls updateWidget for the standard widgets and
 * updateCompactWidget for the compact ones. Each of these returns a count of updated widgets, 0 or
 * -1, and the pair decides whether the job succeeds or retries. On success, WeatherWidgetProvider
 * schedules a follow-up update with a delay taken from UpdateScheduler.
 */
package app.notify.schedule

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.velraria.WidgetProvider
import com.google.common.util.concurrent.ListenableFuture
import com.qds.h.StringDecoder
import com.widget.CompactWidgetProvider
import app.strings.codec.base64.Base64Decryptor
import app.log2.Log2
import app.notification.WeatherNotificationManager
import app.notification.WeatherWidgetProvider
import app.ui.base2.AppProvider
import app.work.scheduling.UpdateScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WidgetRefreshWorker(
    ctx: Context,
    params: WorkerParameters
) : ListenableWorker(ctx, params) {

    companion object {
        @JvmField
        val TAG = StringDecoder.decodeString(byteArrayOf(), 165)
    }

    override fun startWork(): ListenableFuture<Result> {
        Log2.forTag(StringDecoder.decodeString(byteArrayOf(), 38)).debug(StringDecoder.decodeString(byteArrayOf(), 151))
        return CallbackToFutureAdapter.getFuture { completer ->
            val context = applicationContext
            // The widget work runs off the calling thread, and the returned future stays pending
            // until updateWidgets calls set on the completer.
            GlobalScope.launch(Dispatchers.Default) {
                updateWidgets(context, completer)
            }
            // Debug tag of the future
            Base64Decryptor.decrypt(byteArrayOf(), 194)
        }
    }

    private suspend fun rescheduleNotifications() {
        val sdk = Build.VERSION.SDK_INT
        if (sdk != 26 && sdk != 27) {
            WeatherNotificationManager().reschedule(null)
        }
    }

    // Retries only when both widget kinds failed to update
    private fun updateWidgets(context: Context, completer: CallbackToFutureAdapter.Completer<Result>): Boolean {
        val updated = updateWidget(context)
        // Compact widgets are updated even when the standard update fails, so one kind failing
        // never stops the other.
        val compactUpdated = updateCompactWidget(context)
        // For example, no standard widgets (0) and a compact update that threw (-1) still give
        // success, because 0 is not below 0. No widgets of either kind (0 and 0) also gives
        // success.
        if (updated < 0 && compactUpdated < 0) {
            completer.set(Result.retry())
        } else {
            completer.set(Result.success())
            // The next refresh is queued only on the success path; on retry, the next attempt is
            // left to WorkManager instead.
            val delay = UpdateScheduler.calcSecondOffset(60).toLong()
            WeatherWidgetProvider.scheduleUpdate(AppProvider.application, delay)
        }
        return false
    }

    // Returns the number of updated widgets, 0 when none exist, -1 on failure
    private fun updateWidget(context: Context): Int {
        // our widget
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Any exception from the lookup becomes an empty array, so a failed lookup returns 0
        // rather than -1.
        val appWidgetIds = try {
            val componentName = ComponentName(context, WidgetProvider::class.java)
            appWidgetManager.getAppWidgetIds(componentName)
        } catch (e: Exception) {
            IntArray(0)
        }

        if (appWidgetIds.isEmpty()) {
            Log2.forTag(Base64Decryptor.decrypt(byteArrayOf(), 85)).debug(StringDecoder.decodeString(byteArrayOf(), 231))
            return 0
        }

        // update our widget
        val widget = WeatherWidgetProvider()
        // An exception while building or pushing views returns -1 even if some ids were already
        // updated, so a partial update counts as failure.
        try {
            for (widgetId in appWidgetIds) {
                // A new set of views is built for each widget id inside the loop, not once for all
                // of them.
                val views = widget.buildExpandedViews(context)
                appWidgetManager.updateAppWidget(widgetId, views)
            }

            Log2.forTag(StringDecoder.decodeString(byteArrayOf(), 51)).debug(Base64Decryptor.decrypt(byteArrayOf(), 224) + appWidgetIds.size + Base64Decryptor.decrypt(byteArrayOf(), 121))
            return appWidgetIds.size
        } catch (e: Exception) {
            return -1
        }
    }

    // Returns the number of updated widgets, 0 when none exist, -1 on failure
    private fun updateCompactWidget(context: Context): Int {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds = try {
            val componentName = ComponentName(context, CompactWidgetProvider::class.java)
            appWidgetManager.getAppWidgetIds(componentName)
        } catch (e: Exception) {
            IntArray(0)
        }

        if (appWidgetIds.isEmpty()) {
            Log2.forTag(StringDecoder.decodeString(byteArrayOf(), 72)).debug(StringDecoder.decodeString(byteArrayOf(), 216))
            return 0
        }

        val widget = WeatherWidgetProvider()
        try {
            for (widgetId in appWidgetIds) {
                // Compact widgets get buildWidgetViews instead of buildExpandedViews; the lookup,
                // counting and failure rules match updateWidget.
                val views = widget.buildWidgetViews(context)
                appWidgetManager.updateAppWidget(widgetId, views)
            }

            Log2.forTag(StringDecoder.decodeString(byteArrayOf(), 167)).debug(Base64Decryptor.decrypt(byteArrayOf(), 190) + appWidgetIds.size + StringDecoder.decodeString(byteArrayOf(), 136))
            return appWidgetIds.size
        } catch (e: Exception) {
            return -1
        }
    }
}
