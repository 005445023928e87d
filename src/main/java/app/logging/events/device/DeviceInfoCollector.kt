/*
 * Builds a string map of logging parameters. It starts from a cached base of device brand, model
 * and SDK level, computed once on first use. It then adds LogConfig's params, its listener's
 * params, the channel from AppStateHolder's config and the wrapperName value. A later source
 * overwrites an earlier one on a matching key. Any exception is printed, and the partly filled map
 * is returned.
 */
package app.logging.events.device

import android.os.Build
import app.common.util.NetworkUtils
import app.databinding4.AppStateHolder
import app.logging.events.LogConfig
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import java.util.Locale

object DeviceInfoCollector {

    private val baseInfo by lazy {
        // Settings are read before the map is built; the result is not used
        AppStateHolder.getInstance().getConfig()
        mutableMapOf<String, String>().apply {
            put(Base64Decryptor.decodeString(byteArrayOf(), 191), Build.BRAND)
            put(Base64Decryptor.decodeString(byteArrayOf(), 74), Build.MODEL)
            put(StringDecoder.decodeString(byteArrayOf(), 193), Build.VERSION.SDK_INT.toString())
        }
    }

    /**
     * Returns an empty string unless AppStateHolder is ready and sign is true. Otherwise it
     * returns the lowercased Wi-Fi SSID if it contains either decoded substring, else an empty
     * string. A null SSID throws, which collectDeviceInfo catches.
     */
    private fun wrapperName(sign: Boolean): String {
        if (!AppStateHolder.getInstance().isReady()) {
            return ""
        }
        var result: String = ""
        if (sign) {
            val tmp: String = NetworkUtils.getWifiSsid()
                ?: throw NullPointerException(Base64Decryptor.decodeString(byteArrayOf(), 109))
            val ssid = tmp.lowercase(Locale.getDefault())

            if (ssid.contains(Base64Decryptor.decodeString(byteArrayOf(), 1)))
                result = ssid
            if (ssid.contains(StringDecoder.decodeString(byteArrayOf(), 144)))
                result = ssid
        }
        return result
    }

    fun collectDeviceInfo(sign: Boolean = false): HashMap<String, String> {
        val params = HashMap<String, String>()
        try {
            // Copying into a fresh HashMap keeps the cached baseInfo unchanged by the later puts.
            params.putAll(baseInfo)
            val logParams = LogConfig.getInstance().getParams()
            if (logParams.isNotEmpty()) {
                params.putAll(logParams)
            }
            val logListenerParams = LogConfig.getInstance().getListener()?.getParams()
            if (logListenerParams != null) {
                params.putAll(logListenerParams)
            }
            params[Base64Decryptor.decodeString(byteArrayOf(), 83)] = AppStateHolder.getInstance().getConfig().channel
            params[Base64Decryptor.decodeString(byteArrayOf(), 16)] = wrapperName(sign)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return params
    }

}
