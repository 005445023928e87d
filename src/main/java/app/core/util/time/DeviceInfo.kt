/*
 * Collects device and install details from Android services, shared preferences and system
 * properties read through reflection. getInstallDate and getCoreCount both read up to two
 * properties, the second only when FeatureFlags.isEnabled() is true, and keep the larger value.
 * Each of them stores its result in a field of this object for later calls. getAndroidId keeps its
 * value in SharedPrefsImpl so the secure setting is read only when the stored one is empty.
 */
package app.core.util.time

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import app.common.util.GsonUtils
import app.prefs.SharedPrefsImpl
import app.reflect.FeatureFlags
import app.strings.codec.base64.Base64Decryptor
import app.ui.base2.AppProvider
import com.qds.h.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DeviceInfo {

    /**
     * Holds getCoreCount's result, and -1 means not yet computed; a failed or missing read also
     * yields -1, so it is retried on the next call.
     */
    private var sdkVersion = -1
    private var cachedDate = StringDecoder.decodeString(byteArrayOf(), 75)

    /**
     * Returns 0 when the package lookup throws for any reason.
     */
    fun getFirstInstallTime(context: Context): Long {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        } catch (e: Exception) {
            0L
        }
    }

    fun getSimState2(context: Context): String {
        val telephonyManager = context.getSystemService(Base64Decryptor.decodeString(byteArrayOf(), 170)) as TelephonyManager
        return telephonyManager.simState.toString()
    }


    fun getInstallDate(): String {
        // The date is built only while cachedDate still equals this decoded value; after that the
        // stored string is returned.
        if (cachedDate == StringDecoder.decodeString(byteArrayOf(), 69)) {
            val dateFormat = SimpleDateFormat(Base64Decryptor.decodeString(byteArrayOf(), 172), Locale.getDefault())
            // A missing or non-numeric property gives 0, so with both values missing the formatted
            // date is the epoch itself.
            val longValue = getSystemProperty(StringDecoder.decodeString(byteArrayOf(), 171), null)?.toLongOrNull() ?: 0L
            val longValue2 = if (FeatureFlags.isEnabled()) getSystemProperty(Base64Decryptor.decodeString(byteArrayOf(), 106), null)?.toLongOrNull() ?: 0L else
                0L
            // The later of the two timestamps wins, for example 1500 and 2000 seconds give 2000,
            // which becomes 2000000 ms for Date.
            val maxOf = maxOf(longValue, longValue2)
            // The property holds seconds since the epoch
            val dateFormat2 = dateFormat.format(Date(maxOf * 1000))
            cachedDate = dateFormat2
        }
        return cachedDate
    }

    fun getAndroidId(): String {
        // Reads the stored value first, so the secure setting is queried only when that value is
        // empty.
        var value = SharedPrefsImpl.getInstance().getString(Base64Decryptor.decodeString(byteArrayOf(), 104), "")
        if (value.length == 0) {
            value = Settings.Secure.getString(AppProvider.application.contentResolver, StringDecoder.decodeString(byteArrayOf(), 10))
            value.let {
                SharedPrefsImpl.getInstance().putString(StringDecoder.decodeString(byteArrayOf(), 35), it)
            }
        }
        return value
    }
    fun isAdbEnabled(context: Context): Boolean {
        return try {
            var i = 0

            // Only a stored value of exactly 1 counts as enabled; any other number returns false.
            if (Settings.Global.getInt(context.contentResolver, StringDecoder.decodeString(byteArrayOf(), 138)) == 1) i = 1

            i != 0
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            false
        }
    }
    fun getCpuAbi(): String {
        // Serializes the supported ABI array to JSON, falling back to a decoded default when the
        // result is null.
        val g = GsonUtils.toJson2(Build.SUPPORTED_ABIS)
        if (g == null) return Base64Decryptor.decodeString(byteArrayOf(), 205)
        return g
    }

    // Reads a system property through reflection; falls back to defaultValue on failure
    fun getSystemProperty(key: String?, defaultValue: String?): String? {
        return try {
            val declaredMethod =
                Class.forName(Base64Decryptor.decodeString(byteArrayOf(), 224)).getDeclaredMethod(StringDecoder.decodeString(byteArrayOf(), 101), String::class.java, String::class.java)
            // A null method or a null invoke result both return defaultValue, and any Throwable
            // from lookup or invocation does the same.
            declaredMethod?.let {
                it.isAccessible = true
                it.invoke(null, key, defaultValue) as String?
            } ?: defaultValue
        } catch (th: Throwable) {
            th.printStackTrace()
            defaultValue
        }
    }
    fun getCoreCount(): Int {
        if (sdkVersion != -1) {
            return sdkVersion
        }
        return try {
            // A decoded substring is removed before parsing; a missing or non-integer value
            // becomes -1.
            val longValue = getSystemProperty(Base64Decryptor.decodeString(byteArrayOf(99,104,48,120,88,105,78,48,67,115,88,76,48,89,90,116,86,110,86,52,103,83,47,69,65,119,87,52,51,69,102,119,113,88,74,81,81,76,120,57,49,119,61,61,10), 216), null)?.replace(StringDecoder.decodeString(byteArrayOf(), 31), "")?.toIntOrNull() ?: -1
            val longValue2 = if (FeatureFlags.isEnabled()) getSystemProperty(StringDecoder.decodeString(byteArrayOf(), 234), null)?.replace(StringDecoder.decodeString(byteArrayOf(), 39), "")?.toIntOrNull() ?: -1 else -1
            // The larger value wins, so with the flag off and the first value 8, the result is 8.
            val maxOf = maxOf(longValue, longValue2)
            sdkVersion = maxOf
            maxOf
        } catch (e: Exception) {
            -1
        }
    }

}
