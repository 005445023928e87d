/*
 * Refreshes weather data for the selected location as a WorkManager job and schedules the next
 * run. startWork wraps runSync in a future. runSync reads the selected location, zips three
 * repository fetches into one WeatherInfo through combineResults, and completes the future with
 * retry or success. After success, scheduleNextRun derives a delay from the time of day and hands
 * it to WorkScheduler, alongside two fixed schedule calls.
 */
package app.notify.schedule

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.qds.h.StringDecoder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper
import app.log2.Log2
import app.ui.base2.AppProvider
import app.data.cache.ContentRepository
import app.data.cache.LocationRepository
import app.weather.model.CurrentWeatherSource
import app.weather.model.ForecastResult
import app.weather.model.LocationInfo
import app.weather.model.RealtimeWeather
import app.weather.model2.ForecastParser
import app.weather.model2.WeatherInfo

class RefreshWorker(context: Context, params: WorkerParameters) :
    ListenableWorker(context, params) {

    companion object {
        @JvmField
        val TAG: String = Base64Decryptor.decrypt(byteArrayOf(), 75)
        const val BASE_DELAY: Long = 1020L

        // Fetches the weather for the selected location and completes the future with the outcome.
        private fun runSync(
            worker: RefreshWorker,
            completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>
        ): Any {
            val active = LocationRepository.getSelectedLocationLiveData().value
            // A location is used only when the live value exists and reports isConstant; any other
            // case yields null.
            val location = active?.takeIf { it.isConstant }?.value
            if (location == null) {
                // With no usable location the job asks WorkManager to retry instead of failing.
                completer.set(ListenableWorker.Result.retry())
                Log2.forTag(StringDecoder.decode(byteArrayOf(), 113))
                    .info(Base64Decryptor.decrypt(byteArrayOf(), 156))
                // CallbackToFutureAdapter uses the returned object only as a debug tag for the
                // future.
                return ""
            }
            val observable = worker.fetchItems(location)
            // Any error from the zipped fetches ends in retry; only an emitted value leads to
            // success and rescheduling.
            observable.subscribeBy(
                onError = { error ->
                    completer.set(ListenableWorker.Result.retry())
                    Log2.forTag(Base64Decryptor.decrypt(byteArrayOf(), 24))
                        .info(StringDecoder.decode(byteArrayOf(), 203) + error.message)
                },
                onNext = { weather ->
                    val log = Log2.forTag(Base64Decryptor.decrypt(byteArrayOf(), 56))
                    log.traceMessage(StringDecoder.decode(byteArrayOf(), 214))
                    log.traceMessage(weather.toString())
                    completer.set(ListenableWorker.Result.success())
                    worker.scheduleNextRun()
                    WorkScheduler.scheduleWork(AppProvider.getApplication(), 3L)
                    WorkScheduler.scheduleRetryWork(AppProvider.getApplication(), 1L)
                }
            )
            // The observable becomes the future's debug tag.
            return observable
        }

        private fun combineResults(
            realtime: RealtimeWeather,
            forecast: ForecastResult,
            source: CurrentWeatherSource
        ): WeatherInfo {
            // One parser instance handles the current, hourly and daily steps in this order.
            val parser = ForecastParser()
            val weather = parser.parseCurrent(realtime)
            parser.parseHourList(forecast)
            val daily = parser.toForecast(source)
            // The first forecast item's low and high are copied onto the current weather only when
            // the daily result is non-empty.
            if (!daily.isEmpty()) {
                val first = daily.items!!.first()
                weather.tempLow = first.tempLow
                weather.tempHigh = first.tempHigh
            }
            return weather
        }
    }

    // Picks the next delay from the time of day, plus a random jitter of up to 59 seconds.
    private fun scheduleNextRun() {
        val cal = Calendar.getInstance()
        val hour = cal.get(Calendar.HOUR_OF_DAY)
        val minute = cal.get(Calendar.MINUTE)
        val baseDelay: Long;
        val phase: Int
        val jitter = (Math.random() * 59).roundToInt()
        
        // Example at 03:40 (phase 4): (6-3-1)*60 + (60-40) = 140 minutes, 8400 seconds, which
        // lands on 06:00. From 09:00 to 18:59 the base is 3600 seconds and from 19:00 it is 7200.
        when (hour) {
            in 6..8 -> {
                phase = 1
                baseDelay = BASE_DELAY
            }
            in 9..18 -> {
                phase = 2
                baseDelay = TimeUnit.HOURS.toSeconds(1L)
            }
            in 19..24 -> {
                phase = 3
                baseDelay = TimeUnit.HOURS.toSeconds(2L)
            }
            in 0..5 -> {
                phase = 4
                baseDelay = TimeUnit.MINUTES.toSeconds(((6 - hour - 1) * 60 + (60 - minute)).toLong())
            }
            else -> {
                phase = 0
                baseDelay = 1020
            }
        }
        // Example at 10:15 with a jitter of 30: 3600 + 30 = 3630 seconds.
        val totalDelay = baseDelay + jitter
        val log = Log2.forTag(Base64Decryptor.decrypt(byteArrayOf(), 169))
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(byteArrayOf(), 187))
        builder.append(hour)
        builder.append(':')
        builder.append(minute)
        // The phase, base delay and jitter are appended to the log line so each schedule decision
        // can be traced.
        StringBuilderHelper.appendInt(byteArrayOf(), 62, builder, phase)
        StringBuilderHelper.appendLong(byteArrayOf(), 204, builder, baseDelay)
        StringBuilderHelper.appendInt(byteArrayOf(), 91, builder, jitter)
        log.warnMessage(
            builder.append(Base64Decryptor.decrypt(byteArrayOf(), 108)).append(totalDelay).append('s').toString()
        )
        launchSyncCoroutine(totalDelay)
    }

    private fun launchSyncCoroutine(seconds: Long) {
        // GlobalScope keeps the reschedule call independent of this worker's lifetime.
        GlobalScope.launch {
            WorkScheduler.rescheduleUniqueWork(AppProvider.getApplication(), seconds)
        }
    }

    private fun performSync(): Result {
        val active = LocationRepository.getSelectedLocationLiveData().value
        val location = active?.takeIf { it.isConstant }?.value
        // Returns failure under the same location rule that runSync applies.
        if (location == null) {
            return Result.failure()
        } else {
            fetchItems(location)
            return Result.success()
        }
    }

    private fun fetchItems(location: LocationInfo): Observable<WeatherInfo> {
        // Each fetch receives longitude, latitude and area code, in that order.
        val id = location.longitude
        val url = location.latitude
        val format = location.areaCode
        // zip pairs one item from each source, so a value arrives only after all three fetches
        // emit, and an error from any source errors the whole stream. subscribeOn moves the
        // fetches to the io scheduler.
        return Observable.zip(
            ContentRepository.fetchItemWithFallback(id, url, format),
            ContentRepository.fetchQueryWithFallback(id, url, format),
            ContentRepository.fetchPageWithFallback(id, url, format),
            { a, b, c -> combineResults(a, b, c) }
        ).subscribeOn(Schedulers.io())
    }

    override fun startWork(): ListenableFuture<Result> {
        Log2.forTag(Base64Decryptor.decrypt(byteArrayOf(), 163))
            .traceMessage(Base64Decryptor.decrypt(byteArrayOf(), 171))
        // The returned future completes only when runSync or one of its subscription callbacks
        // sets the completer.
        return CallbackToFutureAdapter.getFuture { completer -> runSync(this, completer) }
    }
}
