/*
 * Builds the home-screen widget's RemoteViews from a shared cached item list and schedules
 * refreshes through WorkManager. The companion object holds process-wide state: an ItemListState
 * that storeItems, setSlot and setLabel write and buildRemoteViews reads, plus the throttle
 * timestamp. buildRemoteViews attaches a click PendingIntent, picks two different random items and
 * sets their texts. It waits for each image download in turn, so the views come back complete.
 * enqueueRefreshWork runs the throttle check and enqueues a unique WidgetUpdateWorker only when
 * that check passes.
 */
package app.widget.refresh

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.RemoteViews
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import ads.cpu.feed.ItemListState
import app.auth.model.NewsItem
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import com.veldedex.weather.R
import com.qds.h.StringDecoder
import com.action.receiver.RouteActionReceiver
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetRefresher {

    // Возвращает два разных случайных индекса в [min, max] включительно
    fun randomDistinctPair(min: Int, max: Int): Pair<Int, Int> {
        val first  = (min..max).random()
        var second = first
        // Redraws until the second index differs; for (0, 4), drawing 2, then 2 again, then 4
        // gives (2, 4). When min equals max there is no other value to draw, so callers pass a
        // range of at least two values, as buildRemoteViews does by requiring two items.
        while (second == first) {
            second = (min..max).random()
        }
        return first to second
    }

    // ── Загрузка картинки ──────────────────────────────────────────────────
    suspend fun loadBitmap(
        url: String,
        onSuccess: (Bitmap) -> Unit,
        onError: (Exception) -> Unit,
    ) {
        try {
            // Opening and decoding run on the IO dispatcher, and use closes the stream even if
            // decoding throws. Any exception from opening, reading or decoding goes to onError
            // instead of propagating to the caller.
            val bitmap = withContext(Dispatchers.IO) {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.inputStream.use { BitmapFactory.decodeStream(it) }
            }
            // The callback runs only after the download has finished, so when loadBitmap returns
            // the bitmap has already been applied by the caller's lambda.
            onSuccess(bitmap)
        } catch (e: Exception) {
            onError(e)
        }
    }

    // Собирает RemoteViews виджета с двумя случайными элементами из кэша
    suspend fun buildRemoteViews(context: Context): RemoteViews {
        return withContext(Dispatchers.IO) {
            val views  = RemoteViews(context.packageName, R.layout.f2l) // raw layout id
            val items  = getInstance().items

            // The click intent is attached before the item check, so even the fallback views with
            // no content respond to taps.
            val pendingIntent = RouteActionReceiver.createPendingIntent(
                context,
                StringDecoder.decodeString(
                    byteArrayOf(),
                    0x90
                )
            )
            views.setOnClickPendingIntent(R.id.ywj, pendingIntent) // raw root id

            // Fewer than two cached items, including a null list, cannot fill both slots, so the
            // views go back with only the click intent and no texts or images.
            if (items == null || items.isEmpty() || items.size < 2) {
                Log2.d(Base64Decryptor.decodeString(byteArrayOf(), 0x7B), StringDecoder.decodeString(byteArrayOf(), 0xFF))
                return@withContext views
            }

            Log2.d(
                StringDecoder.decodeString(byteArrayOf(), 0x39),
                StringDecoder.decodeString(byteArrayOf(), 0xD1) + items.size
            )
            Log2.d(Base64Decryptor.decodeString(byteArrayOf(), 0xA3), StringDecoder.decodeString(byteArrayOf(), 0x39) + items)

            // ── Два разных случайных слота ─────────────────────────────────
            val (slot1, slot2) = randomDistinctPair(0, items.size - 1)

            // ── Первый слот ───────────────────────────────────────────────
            views.setTextViewText(R.id.qfi, items[slot1].hotWord)
            val url1 = items[slot1].hotImage
            url1?.let {
                Log2.d(StringDecoder.decodeString(byteArrayOf(), 0xEA), StringDecoder.decodeString(byteArrayOf(), 0x5B) + it)
                // loadBitmap suspends until its download completes, so the two images are fetched
                // one after the other. A failed download leaves that image view unchanged.
                loadBitmap(
                    url      = it,
                    onSuccess = { bmp ->
                        Log2.d(Base64Decryptor.decodeString(byteArrayOf(), 0x5E), StringDecoder.decodeString(
                            byteArrayOf(), 0xF1))
                        views.setImageViewBitmap(R.id.ys2, bmp) // raw image id
                    },
                    onError = { /* skip */ },
                )
            }

            // ── Второй слот ───────────────────────────────────────────────
            views.setTextViewText(R.id.mkn, items[slot2].hotWord)
            val url2 = items[slot2].hotImage
            url2?.let {
                Log2.d(Base64Decryptor.decodeString(byteArrayOf(), 0x2E), Base64Decryptor.decodeString(byteArrayOf(), 0x23) + it)
                loadBitmap(
                    url      = it,
                    onSuccess = { bmp ->
                        Log2.d(Base64Decryptor.decodeString(byteArrayOf(), 0xFE), StringDecoder.decodeString(
                            byteArrayOf(), 0x27))
                        views.setImageViewBitmap(R.id.ahx, bmp) // raw image id
                    },
                    onError = { /* skip */ },
                )
            }

            Log2.d(Base64Decryptor.decodeString(byteArrayOf(), 0x7B), StringDecoder.decodeString(byteArrayOf(), 0xFF))
            // Returned as the result of the withContext block, after both downloads have finished.
            views
        }
    }

    companion object WidgetScheduler {

        // ── Константы ──────────────────────────────────────────────────────
        const val throttleSeconds = 60L

        /**
         * Exposed to Java as a plain static field of WidgetRefresher.
         */
        @JvmField
        val logTag: String = Base64Decryptor.decodeString(byteArrayOf(), 0xF0)

        // ── Состояние ──────────────────────────────────────────────────────
        private val instanceRef = AtomicReference<ItemListState?>(ItemListState())
        /**
         * Shared by every throttle check; -1 marks that no check has passed yet.
         */
        var lastRefreshTime: Long = -1L // UNIX-секунды последнего срабатывания троттлинга
        private var scheduled = false

        /**
         * Returns the shared state, creating and storing a fresh one if the reference is empty, so
         * callers always get an instance.
         */
        fun getInstance(): ItemListState =
            instanceRef.get() ?: ItemListState().also { instanceRef.set(it) }

        // ─── isThrottleExpired ─────────────────────────────────────────────
        // true, когда с прошлого срабатывания прошло больше throttleSeconds
        // Первый вызов всегда возвращает true (lastRefreshTime = -1)
        // ! Каждый вызов обновляет lastRefreshTime если условие вернуло true
        @JvmStatic
        fun isThrottleExpired(throttleSeconds: Long): Boolean {
            val now = System.currentTimeMillis() / 1000L
            if (lastRefreshTime == -1L) {
                lastRefreshTime = now // первый запуск — принудительно
                return true
            }
            // The comparison is strictly greater. With lastRefreshTime 100 and a limit of 10, now
            // = 110 gives false and keeps 100, while now = 111 gives true and stores 111.
            val expired = now - lastRefreshTime > throttleSeconds
            if (expired) lastRefreshTime = now
            return expired
        }

        // ─── storeItems ────────────────────────────────────────────────────
        fun storeItems(items: List<NewsItem>?) {
            Log2.d(Base64Decryptor.decodeString(byteArrayOf(), 0xD6), Base64Decryptor.decodeString(byteArrayOf(), 0xEE) + items?.size)
            // The list, possibly null, goes to the shared state that buildRemoteViews later reads.
            // When no list is given, the log shows null as the size.
            getInstance().setItemsAndUpdate(items)
        }

        // ─── setSlot ───────────────────────────────────────────────────────
        fun setSlot(index: Int) {
            getInstance().state = index
        }

        // ─── setLabel ──────────────────────────────────────────────────────
        fun setLabel(label: String?) {
            // A null label is stored as an empty string.
            getInstance().headline = label ?: ""
        }


        // Ставит в очередь WidgetUpdateWorker
        @JvmStatic
        fun enqueueRefreshWork(context: Context, delaySeconds: Long) {
            var req = OneTimeWorkRequest.Builder(WidgetUpdateWorker::class.java)
            // A zero or negative delay adds no initial delay.
            if (delaySeconds > 0) {
                req = req.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
            }
            // Failed runs are retried with linear backoff based on 10 seconds, so the waits grow
            // as 10, 20, 30 seconds and so on.
            req = req.setBackoffCriteria(
                BackoffPolicy.LINEAR, 10_000L, TimeUnit.MILLISECONDS
            ).addTag(StringDecoder.decodeString(byteArrayOf(), 0x78))
            val workRequest = req.build()

            // ставим задачу, только если с прошлого срабатывания прошло больше 10 секунд
            val interval = if (isThrottleExpired(10L)) 10L else -1L
            if (interval != -1L) {
                Log2.d(StringDecoder.decodeString(byteArrayOf(), 0x14),
                    StringDecoder.decodeString(byteArrayOf(), 0x14))
                // REPLACE cancels pending work under the same unique name, so only the newest
                // request under that name stays queued.
                WorkManager.getInstance(context).enqueueUniqueWork(
                    Base64Decryptor.decodeString(byteArrayOf(), 0x1C),
                    ExistingWorkPolicy.REPLACE,
                    workRequest
                )
            } else {
                Log2.d(Base64Decryptor.decodeString(byteArrayOf(),
                    0xDE), StringDecoder.decodeString(byteArrayOf(), 0xE0))
            }
        }
    } // ── end companion ──────────────────────────────────────────────────────
}
