/*
 * Builds and posts the ongoing weather notification from cached data in ContentRepository and
 * LocationRepository. buildOngoingNotification loads the weather on a background dispatcher
 * through loadCurrentWeather, fills a RemoteViews layout through buildRemoteViews, attaches a
 * launch intent, makes sure a channel exists and posts the result under NOTIFICATION_ID.
 * loadCurrentWeather reads three LiveData snapshots in a fixed order (realtime, then hourly, then
 * daily) and stops at the first one that is not ready. The shared ForecastParser and the date
 * formatter are reused across calls, and the formatter is accessed under a lock.
 * cancelNotifications removes both notification IDs.
 */
package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.data.binding.SdkManager
import app.data.cache.ContentRepository
import app.data.cache.LocationRepository
import app.log2.Log2
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor
import app.ui.base2.AppProvider
import app.base.ui.common.core.util.NamedValue
import app.weather.model.CurrentWeatherSource
import app.weather.model.ForecastResult
import app.weather.model.LocationInfo
import app.weather.model.RealtimeWeather
import app.weather.model2.ForecastParser
import app.weather.model2.WeatherInfo
import app.weather.model2.WeatherItem2 as WeatherItem
import app.weather.model2.WeatherTimeUtils
import com.qds.h.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Builds, posts and cancels the ongoing weather notification.
 */
class WeatherNotificationManager {

    companion object {
        @JvmField
        val TAG = StringDecoder.decodeString(byteArrayOf(), 6)
        @JvmField
        val ACTION = Base64Decryptor.decodeString(byteArrayOf(), 99)
        /**
         * cancelNotifications cancels both IDs, while posting and the PendingIntent request code
         * use only NOTIFICATION_ID.
         */
        const val ONGOING_NOTIFICATION_ID = 23842
        const val NOTIFICATION_ID = 23841
    }

    /**
     * Resolved on every access from the application object, so the code never holds an Activity
     * context.
     */
    private val context: Context get() = AppProvider.instance.application

    /**
     * SimpleDateFormat is not thread-safe, which is why buildRemoteViews formats under
     * synchronized(dateFormat).
     */
    private val dateFormat = SimpleDateFormat(StringDecoder.decodeString(byteArrayOf(), 21))
    private val parser = ForecastParser()

    /**
     * Parses the daily forecast items from the current page data, or null when none is loaded.
     */
    val weatherItems: List<WeatherItem>?
        get() {
            // The cast is unchecked, and the snapshot is null until the LiveData has emitted once.
            val pageItem = ContentRepository.pageLiveData.value as NamedValue<CurrentWeatherSource>?
            if (pageItem == null) return null
            // The value is read only in the isConstant state, and the !! assumes the value is
            // always set in that state.
            if (!pageItem.isConstant) return null
            return parser.parseDays(pageItem.value!!)
        }

    /**
     * Builds the ongoing weather notification, creates its channel if missing, and posts it.
     */
    suspend fun buildOngoingNotification(params: Bundle?): Notification {
        // A null bundle is only logged. buildRemoteViews reads params with a safe call, so
        // building continues.
        if (params == null) {
            Log2.alert(Base64Decryptor.decodeString(byteArrayOf(), 248))
        }
        Log2.alert(StringDecoder.decodeString(byteArrayOf(), 9))

        // Runs off the calling thread. If no realtime data is ready, a blank WeatherInfo is used
        // so that a notification is still posted.
        val weather = withContext(Dispatchers.Default) {
            loadCurrentWeather()
        } ?: WeatherInfo()

        val managerCompat = NotificationManagerCompat.from(context)
        // The small icon comes from the windChill level when that text is present, otherwise from
        // drawable lqy.
        val smallIcon = if (!weather.windChill.isNullOrEmpty())
            WeatherTimeUtils.parseLevelValue(weather.windChill.toString())
        else
            com.veldedex.weather.R.drawable.lqy

        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an Activity.
        val intent = Intent(
            StringBuilderHelper.appendDecoded(byteArrayOf(), 94, StringBuilder().append(context.packageName))
        ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP) }
        // On Android 12 and later a mutability flag is mandatory. Below that, UPDATE_CURRENT
        // replaces the extras of an existing PendingIntent that has the same request code.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        val pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent, flags)

        val notificationBuilder = NotificationCompat.Builder(
            context,
            Base64Decryptor.decodeString(byteArrayOf(), 10)
        )
            .setContent(buildRemoteViews(weather, params))
            .setContentInfo(StringDecoder.decodeString(byteArrayOf(), 7))
            .setSmallIcon(smallIcon)
            .setOngoing(true)
            .setContentIntent(pendingIntent)
            .setShowWhen(false)

        val notification = notificationBuilder.build()

        managerCompat.getNotificationChannel(StringDecoder.decodeString(byteArrayOf(), 119))
        val channel = managerCompat.getNotificationChannel(
            Base64Decryptor.decodeString(byteArrayOf(), 192)
        )
        // NotificationChannel exists only from API 26, so creation is guarded by version and
        // happens only when the lookup returns null. The channel has high importance with its
        // sound cleared, so alerts are silent.
        if (channel == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            managerCompat.createNotificationChannel(
                android.app.NotificationChannel(
                    Base64Decryptor.decodeString(byteArrayOf(), 125),
                    StringDecoder.decodeString(byteArrayOf(), 238),
                    android.app.NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    setSound(null, null)
                }
            )
        }
        // Posting again with the same ID replaces the shown notification in place, which is how
        // reschedule refreshes it.
        managerCompat.notify(NOTIFICATION_ID, notification)
        return notification
    }

    /**
     * Builds a minimal, non-ongoing notification without posting it.
     */
    suspend fun buildFallbackNotification(params: Bundle?): Notification {
        val managerCompat = NotificationManagerCompat.from(context)
        // Unlike the ongoing variant, this notification is returned without being posted, so the
        // caller must post it. The app name serves as both the title and the text.
        val notification = NotificationCompat.Builder(
            context,
            Base64Decryptor.decodeString(byteArrayOf(), 223)
        )
            .setContentInfo(StringDecoder.decodeString(byteArrayOf(), 149))
            .setContentTitle("${SdkManager.appName()}")
            .setContentText("${SdkManager.appName()}")
            .setSmallIcon(com.veldedex.weather.R.mipmap.icon)
            .setOngoing(false)
            .setShowWhen(false)
            .build()
        return notification
    }

    /**
     * Build a RemoteViews for the ongoing notification.
     */
    fun buildRemoteViews(weather: WeatherInfo, params: Bundle?): RemoteViews {
        // locationName is null when no location snapshot exists, and it is a decoded placeholder
        // when the snapshot is not constant.
        val locationItem = LocationRepository.selectedLocationLiveData.value as NamedValue<LocationInfo>?
        val locationName = locationItem?.let { if (it.isConstant) it.value!!.name else StringDecoder.decodeString(byteArrayOf(), 15) }
        // The decoded value is not used.
        if (weather.extraInfo.isNullOrEmpty()) {
            Base64Decryptor.decodeString(byteArrayOf(), 46)
        }
        // A null windChill is passed to parseLevelIndex as the text "null", because toString is
        // called on the nullable value.
        val iconRes = WeatherTimeUtils.parseLevelIndex(weather.windChill.toString())
        val remoteViews = RemoteViews(context.packageName, com.veldedex.weather.R.layout.n9n)
        remoteViews.run {
            setImageViewResource(com.veldedex.weather.R.id.pxz, iconRes)
            setImageViewResource(com.veldedex.weather.R.id.vmd, com.veldedex.weather.R.mipmap.icon)
            setTextViewText(com.veldedex.weather.R.id.n7q, SdkManager.appName())
            setTextViewText(com.veldedex.weather.R.id.qvc, locationName)
            setTextViewText(com.veldedex.weather.R.id.c0c, "${weather.temperature}")

            val aqiText = weather.airQualityIndex
            // The AQI text is compared with three decoded strings. Anything else, including null,
            // gets colour rok.
            val color = when (aqiText) {
                StringDecoder.decodeString(byteArrayOf(), 103) -> com.veldedex.weather.R.color.imp
                StringDecoder.decodeString(byteArrayOf(), 160) -> com.veldedex.weather.R.color.e2_
                StringDecoder.decodeString(byteArrayOf(), 98) -> com.veldedex.weather.R.color.vja
                else -> com.veldedex.weather.R.color.rok
            }
            setTextViewText(com.veldedex.weather.R.id.e8, aqiText)
            // The colour is applied to the level view oms, not to the e8 view that shows the AQI
            // text.
            setTextColor(com.veldedex.weather.R.id.oms, ContextCompat.getColor(context, color))
            setTextViewText(com.veldedex.weather.R.id.oms, weather.airQualityLevel.toString())

            val nowStr = synchronized(dateFormat) { dateFormat.format(Date()) }
            val updateTimeText = params?.getString(StringDecoder.decodeString(byteArrayOf(), 250))
            // With no update time (null bundle, missing key or empty string), the footer is the
            // current time plus a decoded suffix. Otherwise, for an update time of "08:00", it
            // becomes the current time, a decoded separator and "08:00)".
            val footerText = if (updateTimeText.isNullOrEmpty()) {
                StringBuilderHelper.appendDecoded(byteArrayOf(), 111, StringBuilderHelper.newBuilder(nowStr))
            } else {
                StringBuilderHelper.newBuilder(nowStr).append(StringDecoder.decodeString(byteArrayOf(), 43))
                    .append(updateTimeText).append(')').toString()
            }
            setTextViewText(com.veldedex.weather.R.id.g91, footerText)
            setTextViewText(com.veldedex.weather.R.id.hr3, weather.windName)
        }
        return remoteViews
    }

    /**
     * Builds a [WeatherInfo] from the current conditions, the hourly summary and today's
     * daily entry (high/low temp).
     */
    fun loadCurrentWeather(): WeatherInfo? {
        // Realtime data is mandatory: a missing or non-constant snapshot makes the whole result
        // null.
        val realtimeItem = ContentRepository.itemLiveData.value as NamedValue<RealtimeWeather>?
        val realtime = if (realtimeItem != null && realtimeItem.isConstant) realtimeItem.value!! else null
            ?: return null

        val weather = parser.parseCurrent(realtime)

        // Without hourly data the current conditions are returned with no summary and no high or
        // low temperatures.
        val hourlyItem = ContentRepository.queryLiveData.value as NamedValue<ForecastResult>?
        val hourly = if (hourlyItem != null && hourlyItem.isConstant) hourlyItem.value!! else null
            ?: return weather

        weather.extraInfo = parser.parseHourList(hourly).summary

        // Daily data is consulted only after hourly data was found. If it is missing, the summary
        // is kept and the temperatures are left unset.
        val dailyItem = ContentRepository.pageLiveData.value as NamedValue<CurrentWeatherSource>?
        val daily = if (dailyItem != null && dailyItem.isConstant) dailyItem.value!! else null
            ?: return weather

        // The first forecast item is taken as today. A null or empty item list leaves the high and
        // low temperatures untouched.
        val today = parser.toForecast(daily).items?.firstOrNull()
        if (today != null) {
            weather.tempLow = today.tempLow
            weather.tempHigh = today.tempHigh
        }

        return weather
    }

    fun getCurrentInfo(): WeatherInfo? = loadCurrentWeather()

    fun getForecasts(): List<WeatherItem>? = weatherItems

    /** Builds the ongoing notification from the loaded weather and posts it. */
    suspend fun reschedule(params: Bundle?) {
        // The built notification is discarded here, since buildOngoingNotification has already
        // posted it.
        buildOngoingNotification(params)
    }

    /**
     * Cancel all weather notifications.
     */
    fun cancelNotifications() {
        // Cancelling an ID that is not currently shown has no effect, so calling this repeatedly
        // is harmless.
        val managerCompat = NotificationManagerCompat.from(context)
        managerCompat.cancel(NOTIFICATION_ID)
        managerCompat.cancel(ONGOING_NOTIFICATION_ID)
    }
}
