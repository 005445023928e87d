/*
 * Fills two home-screen widget layouts with the current time, date, weekday, current weather and
 * location, and schedules their refresh through WorkManager. Both builders read weather from one
 * WeatherNotificationManager held by the instance, and read the selected location from
 * LocationRepository's LiveData. When either is missing, they substitute placeholder objects so
 * each text view still receives a value. The expanded builder also calls populateForecast, which
 * advances the shared Calendar one day at a time and fills up to four forecast slots. Each builder
 * wires the same two tap targets: a service PendingIntent for ForegroundService and an activity
 * PendingIntent whose action starts with the package name.
 */
package app.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor
import app.log2.Log2
import app.base.ui.common.core.util.NamedValue
import app.data.cache.LocationRepository
import app.weather.model2.WeatherInfo
import app.weather.model2.WeatherTimeUtils
import app.weather.model.LocationInfo
import app.notify.schedule.WidgetRefreshWorker
import com.veldedex.weather.R
import com.qds.h.StringDecoder
import com.widget.app.ForegroundService
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

/**
 * Builds the RemoteViews for the weather widget: a compact layout (`y21`)
 * and an expanded layout (`jpy`) that adds a forecast row.
 */
class WeatherWidgetProvider {

    companion object {
        const val REFRESH_INTERVAL_SECONDS = 60L
        /**
         * Request codes for the two PendingIntents. Both layouts use the same pair, so the service
         * target and the activity target stay distinct from each other.
         */
        const val SERVICE_REQUEST_CODE = 3043
        const val ACTIVITY_REQUEST_CODE = 3044

        /**
         * (Re)schedule widget refresh via WorkManager, replacing any pending request.
         */
        @JvmStatic
        fun scheduleUpdate(context: Context, delaySeconds: Long) {
            // Each call builds a one-time request for WidgetRefreshWorker. It runs once, so any
            // further refresh needs another call to this method.
            val builder = OneTimeWorkRequest.Builder(WidgetRefreshWorker::class.java)
            // A delay of zero or less skips setInitialDelay, so the work can run as soon as
            // WorkManager allows.
            if (delaySeconds > 0) {
                builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
            }
            // With linear backoff of 10 000 ms, a worker asking for retry waits about 10 s, then
            // 20 s, then 30 s, growing by 10 s per attempt.
            builder.setBackoffCriteria(
                BackoffPolicy.LINEAR,
                10000L,
                TimeUnit.MILLISECONDS
            )
            // The tag lets other code find or cancel this work by tag, independent of the unique
            // name.
            builder.addTag(StringDecoder.decode(byteArrayOf(), 34))

            // REPLACE under a fixed unique name cancels any pending or running request of that
            // name first. Repeated calls therefore leave a single scheduled refresh, timed from
            // the latest call.
            WorkManager.getInstance(context).enqueueUniqueWork(
                StringDecoder.decode(byteArrayOf(), 73),
                ExistingWorkPolicy.REPLACE,
                builder.build()
            )
            // Logs a trace line built around delaySeconds once the request is enqueued.
            val logger = Log2.forTag(Base64Decryptor.decode(byteArrayOf(), 129))
            val message = StringBuilder()
            StringBuilderHelper.appendDecodedLong(byteArrayOf(), 61, message, delaySeconds)
            logger.traceMessage(message.append(StringDecoder.decode(byteArrayOf(), 57)).toString())
        }
    }

    /**
     * Source of current conditions and the forecast list for both builders. Each build queries it
     * again instead of keeping results in this class.
     */
    private val repository = WeatherNotificationManager()

    /**
     * Build RemoteViews for the compact layout.
     * Shows time/date, weekday, current weather and location.
     */
    fun buildWidgetViews(context: Context): RemoteViews {
        // RemoteViews only records actions for the host to apply, so every set call below takes
        // effect when the host inflates y21.
        val views = RemoteViews(context.packageName, R.layout.y21)
        // One Calendar snapshot taken at build time feeds the time, date and weekday, so the three
        // agree.
        val calendar = Calendar.getInstance()

        // Date/time display
        val hour = String.format(StringDecoder.decode(byteArrayOf(), 192), calendar.get(Calendar.HOUR_OF_DAY))
        val minute = String.format(StringDecoder.decode(byteArrayOf(), 81), calendar.get(Calendar.MINUTE))
        // Hour comes from HOUR_OF_DAY (0 to 23, no AM/PM) and minute from MINUTE. Each is
        // formatted separately, then they are joined with a colon.
        val timeText = "$hour:$minute"
        views.setTextViewText(R.id.qaj, timeText)

        val day = String.format(StringDecoder.decode(byteArrayOf(), 152), calendar.get(Calendar.DATE))
        // Calendar.MONTH is zero-based, so the +1 turns March (2) into 3 before formatting.
        val month = String.format(StringDecoder.decode(byteArrayOf(), 217), calendar.get(Calendar.MONTH) + 1)
        // The date puts the month before the day, separated by a slash.
        val dateText = "$month/$day"
        views.setTextViewText(R.id.cnm, dateText)

        val dayName = WeatherTimeUtils.dayName(calendar, false)
        views.setTextViewText(R.id.ec7, dayName)

        // Weather data
        var currentInfo = repository.getCurrentInfo()
        // With no current data, a blank WeatherInfo stands in, holding placeholder high/low text
        // and an empty wind name. The later reads of windChill, windName and temperature then have
        // an object to read from.
        if (currentInfo == null) {
            currentInfo = WeatherInfo()
            currentInfo.tempHigh = Base64Decryptor.decode(byteArrayOf(), 80)
            currentInfo.tempLow = Base64Decryptor.decode(byteArrayOf(), 9)
            currentInfo.windName = ""
        }

        // Wind icon
        val windIconRes = WeatherTimeUtils.parseBeaufortCode(currentInfo.windChill.toString())
        // The icon resource id is what parseBeaufortCode returns for the string form of windChill.
        views.setImageViewResource(R.id.iyr, windIconRes)

        views.setTextViewText(R.id.a8x, currentInfo.windName)

        // Temperature display
        val maxTemp = currentInfo.tempHigh
        val minTemp = currentInfo.tempLow
        val condition = currentInfo.temperature
        // An empty temperature falls back to fixed decoded text; otherwise the temperature's
        // string form is shown.
        val displayText = if (condition.isEmpty()) StringDecoder.decode(byteArrayOf(), 178) else condition.toString()
        views.setTextViewText(R.id.mkw, displayText)

        // Location
        val selectedLocation = LocationRepository.getSelectedLocationLiveData().getValue() as NamedValue<*>?
        var location = if (selectedLocation?.isConstant == true) {
            // The LiveData value is used only when it is a NamedValue whose isConstant is true;
            // its value is then cast to LocationInfo. A null value, or an isConstant of false or
            // null, yields null.
            selectedLocation.value as LocationInfo?
        } else {
            null
        }
        // Without a selected location, a new LocationInfo gets a fallbackLabel before its
        // displayLabel is read for the text.
        if (location == null) {
            location = LocationInfo()
            location.fallbackLabel = Base64Decryptor.decode(byteArrayOf(), 198)
        }
        views.setTextViewText(R.id.n16, location.displayLabel)

        // Service tap target
        val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            // From Android 12 (API 31), a PendingIntent must declare its mutability, so
            // FLAG_IMMUTABLE is used there. Older versions use FLAG_UPDATE_CURRENT.
            PendingIntent.FLAG_IMMUTABLE
        else
            PendingIntent.FLAG_UPDATE_CURRENT

        val demInfo =
            Intent(context, ForegroundService::class.java)
        // The fixed action is what ForegroundService receives when h6z is tapped, because
        // getService starts the service with this intent.
        demInfo.action = Base64Decryptor.decode(byteArrayOf(), 33)

        val pendingIntent = PendingIntent.getService(
            context,
            SERVICE_REQUEST_CODE,
            demInfo,
            pendingFlags
        )
        views.setOnClickPendingIntent(R.id.h6z, pendingIntent)

        // Activity tap target, action built from the package name
        val packageName = context.packageName
        val actionBuilder = StringBuilder().append(packageName)
        // The activity intent is implicit. Its action is the package name followed by decoded
        // text, so it resolves through intent filters that match that action.
        val activityIntent = Intent(StringBuilderHelper.appendDecodedAndBuild(byteArrayOf(), 101, actionBuilder))
        // NEW_TASK is required to start an activity from a non-activity context. CLEAR_TOP reuses
        // an existing instance by finishing the activities above it.
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val activityPendingIntent = PendingIntent.getActivity(
            context,
            ACTIVITY_REQUEST_CODE,
            activityIntent,
            pendingFlags
        )
        views.setOnClickPendingIntent(R.id.ywj, activityPendingIntent)

        return views
    }

    /**
     * Build RemoteViews for the expanded layout, which adds the forecast row
     * to the time/date, current weather and location.
     */
    fun buildExpandedViews(context: Context): RemoteViews {
        // The expanded layout reuses the compact view ids cnm, ec7, iyr, a8x, mkw, n16 and h6z. It
        // puts the time in g50 and the activity tap target on vnb.
        val views = RemoteViews(context.packageName, R.layout.jpy)

        val calendar = Calendar.getInstance()

        val hour = String.format(StringDecoder.decode(byteArrayOf(), 205), calendar.get(Calendar.HOUR_OF_DAY))
        val minute = String.format(StringDecoder.decode(byteArrayOf(), 28), calendar.get(Calendar.MINUTE))
        views.setTextViewText(R.id.g50, "$hour:$minute")

        val day = String.format(StringDecoder.decode(byteArrayOf(), 222), calendar.get(Calendar.DATE))
        val month = String.format(Base64Decryptor.decode(byteArrayOf(), 207), calendar.get(Calendar.MONTH) + 1)
        views.setTextViewText(R.id.cnm, "$month/$day")

        views.setTextViewText(R.id.ec7, WeatherTimeUtils.dayName(calendar, false))

        // populateForecast advances calendar by one day per filled slot. The time, date and
        // weekday above are already set, and nothing after this call reads calendar.
        populateForecast(views, calendar)

        // Same placeholder fallback as the compact builder when no current data exists.
        var currentInfo = repository.getCurrentInfo()
        if (currentInfo == null) {
            currentInfo = WeatherInfo()
            currentInfo.tempHigh = StringDecoder.decode(byteArrayOf(), 9)
            currentInfo.tempLow = Base64Decryptor.decode(byteArrayOf(), 208)
            currentInfo.windName = ""
        }

        views.setImageViewResource(
            R.id.iyr,
            WeatherTimeUtils.parseBeaufortCode(currentInfo.windChill.toString())
        )
        views.setTextViewText(R.id.a8x, currentInfo.windName)

        val maxTemp = currentInfo.tempHigh
        val minTemp = currentInfo.tempLow
        val condition = currentInfo.temperature
        val displayText = if (condition.isEmpty()) Base64Decryptor.decode(byteArrayOf(), 221) else condition.toString()
        views.setTextViewText(R.id.mkw, displayText)

        // Same location rule as the compact view: only a NamedValue with isConstant true supplies
        // the LocationInfo.
        val selectedLocation = LocationRepository.getSelectedLocationLiveData().getValue() as NamedValue<*>?
        var location = if (selectedLocation?.isConstant == true) {
            selectedLocation.value as LocationInfo?
        } else {
            null
        }
        if (location == null) {
            location = LocationInfo()
            location.fallbackLabel = Base64Decryptor.decode(byteArrayOf(), 133)
        }
        views.setTextViewText(R.id.n16, location.displayLabel)

        val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            PendingIntent.FLAG_IMMUTABLE
        else
            PendingIntent.FLAG_UPDATE_CURRENT

        val demInfo =
            Intent(context, ForegroundService::class.java)
        demInfo.action = StringDecoder.decode(byteArrayOf(), 17)

        val serviceIntent = PendingIntent.getService(
            context,
            SERVICE_REQUEST_CODE,
            demInfo,
            pendingFlags
        )
        views.setOnClickPendingIntent(R.id.h6z, serviceIntent)

        val packageName = context.packageName
        val actionBuilder = StringBuilder().append(packageName)
        // The action is again the package name plus decoded text, here built through
        // appendDecodedAndFinish.
        val activityIntent = Intent(StringBuilderHelper.appendDecodedAndFinish(byteArrayOf(), 105, actionBuilder))
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val activityPendingIntent = PendingIntent.getActivity(
            context,
            ACTIVITY_REQUEST_CODE,
            activityIntent,
            pendingFlags
        )
        views.setOnClickPendingIntent(R.id.vnb, activityPendingIntent)

        return views
    }

    /** Fill in the forecast row of the expanded view, starting at tomorrow, for up to four days. */
    private fun populateForecast(views: RemoteViews, calendar: Calendar) {
        // Returns without touching the forecast row when the list is null or empty, leaving the
        // layout's own content.
        val forecasts = repository.getForecasts()?.takeIf { it.isNotEmpty() } ?: return
        // count is the last valid index. The nested checks below compare startIdx + k against it
        // before indexing.
        val count = forecasts.size - 1

        // Moves the caller's Calendar to tomorrow before the search. Later slots keep advancing
        // this same object.
        calendar.add(Calendar.DATE, 1)
        val tomorrow = calendar.get(Calendar.DATE)
        // Look for tomorrow's entry; the last entry of the list is not considered
        var startIdx = 0
        // Linear search from index 0 for the first entry whose observedCalendar day-of-month
        // equals tomorrow's; entries with a null observedCalendar never match. Only DATE is
        // compared, so an entry from another month with the same day number also matches.
        while (true) {
            val cal = forecasts[startIdx].observedCalendar
            if (cal != null && tomorrow == cal.get(Calendar.DATE)) {
                break
            }
            startIdx++
            if (startIdx > forecasts.size - 2) {
                // The search passed index size - 2 without a match, so it logs tomorrow's day and
                // the whole list and leaves the row unfilled. With a single entry, only index 0 is
                // checked.
                val message = StringBuilder()
                StringBuilderHelper.appendDecodedInt(byteArrayOf(), 237, message, tomorrow)
                Log2.trace(message.append(StringDecoder.decode(byteArrayOf(), 177)).append(forecasts).toString())
                return
            }
        }

        // Day 1
        var day = String.format(StringDecoder.decode(byteArrayOf(), 116), calendar.get(Calendar.DATE))
        // Slot 1 takes its month/day from calendar (tomorrow), not from the entry's own
        // observedCalendar.
        var month = String.format(Base64Decryptor.decode(byteArrayOf(), 57), calendar.get(Calendar.MONTH) + 1)
        views.setTextViewText(R.id.qjc, month + "/" + day)

        var temp = forecasts[startIdx].temperature
        // Slot text is the entry's lunar date, a decoded separator, the temperature and a degree
        // sign, so a temperature of 21 ends as 21°.
        views.setTextViewText(
            R.id.iv,
            StringBuilderHelper.builderOf(forecasts[startIdx].getLunarDate()).append(StringDecoder.decode(byteArrayOf(), 117)).append(temp).append('\u00B0').toString()
        )
        // The forecast icon comes from parseBeaufortCode applied to weatherCode, whereas the
        // current-conditions icon uses windChill.
        views.setImageViewResource(
            R.id.q6g,
            WeatherTimeUtils.parseBeaufortCode(forecasts[startIdx].weatherCode.toString())
        )

        // Each further slot requires its index to exist. With 5 entries (count 4) and tomorrow at
        // index 2, slots 2 and 3 use indices 3 and 4. Slot 4 would need index 5, so its alert
        // branch logs 5.
        if (startIdx + 1 <= count) {
            // Calendar.add rolls over month ends, e.g. Jan 31 plus one day gives Feb 1, which is
            // why the month is recomputed for every slot.
            calendar.add(Calendar.DATE, 1)
            day = String.format(Base64Decryptor.decode(byteArrayOf(), 32), calendar.get(Calendar.DATE))
            month = String.format(StringDecoder.decode(byteArrayOf(), 64), calendar.get(Calendar.MONTH) + 1)
            views.setTextViewText(R.id.kp8, month + "/" + day)

            temp = forecasts[startIdx + 1].temperature
            views.setTextViewText(
                R.id.wgf,
                StringBuilderHelper.builderOf(forecasts[startIdx + 1].getLunarDate()).append(Base64Decryptor.decode(byteArrayOf(), 29)).append(temp).append('\u00B0').toString()
            )
            views.setImageViewResource(
                R.id.r4y,
                WeatherTimeUtils.parseBeaufortCode(forecasts[startIdx + 1].weatherCode.toString())
            )

            // Third slot, shown only when index startIdx + 2 exists.
            if (startIdx + 2 <= count) {
                calendar.add(Calendar.DATE, 1)
                day = String.format(Base64Decryptor.decode(byteArrayOf(), 102), calendar.get(Calendar.DATE))
                month = String.format(Base64Decryptor.decode(byteArrayOf(), 24), calendar.get(Calendar.MONTH) + 1)
                views.setTextViewText(R.id.el9, month + "/" + day)

                temp = forecasts[startIdx + 2].temperature
                views.setTextViewText(
                    R.id.mll,
                    StringBuilderHelper.builderOf(forecasts[startIdx + 2].getLunarDate()).append(StringDecoder.decode(byteArrayOf(), 78)).append(temp).append('\u00B0').toString()
                )
                views.setImageViewResource(
                    R.id.hbv,
                    WeatherTimeUtils.parseBeaufortCode(forecasts[startIdx + 2].weatherCode.toString())
                )

                // Fourth and last slot, shown only when index startIdx + 3 exists.
                if (startIdx + 3 <= count) {
                    calendar.add(Calendar.DATE, 1)
                    day = String.format(StringDecoder.decode(byteArrayOf(), 220), calendar.get(Calendar.DATE))
                    month = String.format(StringDecoder.decode(byteArrayOf(), 70), calendar.get(Calendar.MONTH) + 1)
                    views.setTextViewText(R.id.rum, month + "/" + day)

                    temp = forecasts[startIdx + 3].temperature
                    views.setTextViewText(
                        R.id.tj7,
                        StringBuilderHelper.builderOf(forecasts[startIdx + 3].getLunarDate()).append(StringDecoder.decode(byteArrayOf(), 172)).append(temp).append('\u00B0').toString()
                    )
                    views.setImageViewResource(
                        R.id.pmu,
                        WeatherTimeUtils.parseBeaufortCode(forecasts[startIdx + 3].weatherCode.toString())
                    )
                } else {
                    // Logs the missing index startIdx + 3; the fourth slot keeps the layout's own
                    // content.
                    Log2.alert(StringDecoder.decode(byteArrayOf(), 242) + (startIdx + 3))
                }
            } else {
                // Logs the missing index startIdx + 2; slots three and four stay unfilled.
                Log2.alert(StringDecoder.decode(byteArrayOf(), 43) + (startIdx + 2))
            }
        } else {
            // Logs the missing index startIdx + 1; only the first slot was filled.
            Log2.alert(StringDecoder.decode(byteArrayOf(), 209) + (startIdx + 1))
        }
    }
}
