/*
 * Sends analytics through AnalyticsTracker, either as a bare message with sendMessage or as a
 * named event with a string-keyed ArrayMap of parameters through track. The three label-and-value
 * reporters first call consumeDailyQuota with their event key. That method reads the key's count
 * from DailyCounter, logs it, and increments it only while the count is under the daily limit. A
 * refused quota returns before any parameters are built, so once a key's count for the day reaches
 * DAILY_LIMIT, those calls send nothing. Every other method sends on each call.
 */
package app.metrics

import android.content.Context
import androidx.collection.ArrayMap
import app.data.binding.EventReporter as AnalyticsTracker
import app.signing.SettingsStore
import app.platform.util.tools.logging.log
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor
import app.ui.base2.AppProvider
import com.qds.h.StringDecoder

object EventReporter {

    @JvmField
    val tag = Base64Decryptor.decodeString(byteArrayOf(), 192)

    private val context: Context
        get() = AppProvider.application

    val instance: EventReporter
        get() = this

    fun logSessionStart() {
        AnalyticsTracker.sendMessage(StringDecoder.decodeString(byteArrayOf(), 145))
    }

    /**
     * The same decoded key names both the quota counter and the tracked event, so the counter and
     * the event stay paired.
     */
    fun reportCountedEvent(label: String, value: String) {
        val key = Base64Decryptor.decodeString(byteArrayOf(), 123)
        // With a stored count of 10 for today, the quota check fails, nothing is tracked and the
        // count stays 10.
        if (!consumeDailyQuota(key)) return
        val params = ArrayMap<String, String>()
        params[Base64Decryptor.decodeString(byteArrayOf(), 36)] = label
        params[StringDecoder.decodeString(byteArrayOf(), 146)] = value
        AnalyticsTracker.track(key, params)
    }

    /**
     * Sends one fixed parameter with no quota check, so every call is tracked.
     */
    fun reportSimpleEvent() {
        val params = ArrayMap<String, String>()
        params[Base64Decryptor.decodeString(byteArrayOf(), 177)] =
            StringDecoder.decodeString(byteArrayOf(), 140)
        val eventName = Base64Decryptor.decodeString(byteArrayOf(), 149)
        AnalyticsTracker.track(eventName, params)
    }

    fun logAppResume() {
        AnalyticsTracker.sendMessage(Base64Decryptor.decodeString(byteArrayOf(), 155))
    }

    fun logAppPause() {
        AnalyticsTracker.sendMessage(Base64Decryptor.decodeString(byteArrayOf(), 230))
    }

    /**
     * Follows reportCountedEvent's pattern with its own key, so its quota is counted under that
     * key.
     */
    fun reportKeyedEvent(label: String, value: String) {
        val key = Base64Decryptor.decodeString(byteArrayOf(), 57)
        if (!consumeDailyQuota(key)) return
        val params = ArrayMap<String, String>()
        params[Base64Decryptor.decodeString(byteArrayOf(), 104)] = label
        params[StringDecoder.decodeString(byteArrayOf(), 195)] = value
        AnalyticsTracker.track(key, params)
    }

    fun logScreenView() {
        AnalyticsTracker.sendMessage(Base64Decryptor.decodeString(byteArrayOf(), 107))
    }

    fun logLoginEvent() {
        AnalyticsTracker.sendMessage(Base64Decryptor.decodeString(byteArrayOf(), 216))
    }

    fun logLogout() {
        AnalyticsTracker.sendMessage(Base64Decryptor.decodeString(byteArrayOf(), 43))
    }

    fun reportInstallEvent() {
        val params = ArrayMap<String, String>()
        params[StringDecoder.decodeString(byteArrayOf(), 224)] =
            StringDecoder.decodeString(byteArrayOf(), 40)
        val installEvent = StringDecoder.decodeString(byteArrayOf(), 66)
        AnalyticsTracker.track(installEvent, params)
    }

    fun logCrash() {
        AnalyticsTracker.sendMessage(StringDecoder.decodeString(byteArrayOf(), 161))
    }

    fun logPurchase() {
        AnalyticsTracker.sendMessage(Base64Decryptor.decodeString(byteArrayOf(), 38))
    }

    fun reportMapEvent() {
        val params = ArrayMap<String, String>()
        val field = StringDecoder.decodeString(byteArrayOf(), 108)
        params[field] = StringDecoder.decodeString(byteArrayOf(), 153)
        val name = Base64Decryptor.decodeString(byteArrayOf(), 74)
        AnalyticsTracker.track(name, params)
    }

    fun logSearch() {
        AnalyticsTracker.sendMessage(Base64Decryptor.decodeString(byteArrayOf(), 80))
    }

    fun logNetworkError() {
        AnalyticsTracker.sendMessage(StringDecoder.decodeString(byteArrayOf(), 49))
    }

    // Logs today's count for the event and, while under the daily limit, increments it.
    fun consumeDailyQuota(eventName: String): Boolean {
        // Example: a stored count of 9 is logged, passes 9 < 10, is saved as 10, and the method
        // returns true; the next call logs 10 and returns false without saving.
        val count = DailyCounter.readCount(eventName)
        val logTarget = SettingsStore.instance
        val logTag = StringDecoder.decodeString(byteArrayOf(), 201)
        val builder = StringBuilder()
        // The event name goes into the shared builder first, and appendIntAndBuild then adds the
        // count to that same builder, so one log line carries both.
        StringBuilderHelper.appendString(byteArrayOf(), 194, builder, eventName)
        logTarget.log(
            logTag,
            StringBuilderHelper.appendIntAndBuild(byteArrayOf(), 190, builder, count)
        )
        // The check comes after logging, so refused attempts are logged as well.
        if (!DailyCounter.isUnderLimit(count)) return false
        DailyCounter.saveCount(eventName, count + 1)
        return true
    }

    fun logAppUpdate() {
        AnalyticsTracker.sendMessage(StringDecoder.decodeString(byteArrayOf(), 230))
    }

    /**
     * Same quota-gated pattern as reportCountedEvent, under another key.
     */
    fun reportTaggedEvent(label: String, value: String) {
        val key = Base64Decryptor.decodeString(byteArrayOf(), 197)
        if (!consumeDailyQuota(key)) return
        val params = ArrayMap<String, String>()
        params[StringDecoder.decodeString(byteArrayOf(), 41)] = label
        params[StringDecoder.decodeString(byteArrayOf(), 222)] = value
        AnalyticsTracker.track(key, params)
    }

    fun logBackground() {
        AnalyticsTracker.sendMessage(StringDecoder.decodeString(byteArrayOf(), 23))
    }

    /**
     * No quota gate applies, so each call reaches the tracker; the map is emptied only after track
     * has returned.
     */
    fun reportOnce(value: String) {
        val params = ArrayMap<String, String>()
        params[Base64Decryptor.decodeString(byteArrayOf(), 102)] = value
        AnalyticsTracker.track(StringDecoder.decodeString(byteArrayOf(), 72), params)
        params.clear()
    }

}
