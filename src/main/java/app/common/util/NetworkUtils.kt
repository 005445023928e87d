/*
 * Reports the device's connectivity state from the system connectivity, Wi-Fi and telephony
 * services, and formats Wi-Fi details such as the IPv4 address and SSID. Each check fetches its
 * service fresh through the application context, so nothing is kept between calls. On Android Q
 * and later, checks read the capabilities of the active network, and older versions read the
 * deprecated NetworkInfo instead. Most checks catch exceptions, print the trace and return false
 * or null rather than throwing. getNetworkType2 runs the availability check, then the Wi-Fi check,
 * before it asks telephony.
 */
package app.common.util

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresPermission
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import app.common.util.AppContext
import java.net.NetworkInterface
import java.util.Collections

object NetworkUtils {
        /**
         * These are the codes returned by getNetworkType2, and having no connection maps to 1
         * rather than 0.
         */
        const val NETWORK_NONE                     = 1

        /** 2G */
        const val NETWORK_2G                       = 2

        /** 3G */
        const val NETWORK_3G                       = 3

        /** 4G */
        const val NETWORK_4G                       = 4

        /** 5G */
        const val NETWORK_5G                       = 5

        /** WiFi */
        const val NETWORK_WIFI                     = 6

        /** Unknown Type */
        const val NETWORK_UNKNOWN                  = 7
    /**
     * Only one outer pair of quotes is removed, so "\"home\"" yields home and unquoted input comes
     * back unchanged.
     */
    fun stripQuotes(value: String): String = if (value.startsWith("\"") && value.endsWith("\"")) value.substring(1, value.length - 1) else value
    /**
     * If the service lookup returns null, this throws NullPointerException, which reaches any
     * caller that has no try block of its own.
     */
    fun getConnectivityManager(): ConnectivityManager = (AppContext.application.getSystemService(Base64Decryptor.decodeString(byteArrayOf(), 231)) ?: throw NullPointerException(StringDecoder.decodeString(byteArrayOf(), 242))) as ConnectivityManager
    /**
     * 格式化IP 地址
     *
     * @param ipAddress   地址
     * @return            格式化后的地址
     */
    fun formatIpAddress(ipAddress: Int): String =  "${ipAddress and 0xFF}${Base64Decryptor.decodeString(byteArrayOf(), 180)}${ipAddress shr 8 and 0xFF}${StringDecoder.decodeString(byteArrayOf(), 36)}${ipAddress shr 16 and 0xFF}${Base64Decryptor.decodeString(byteArrayOf(), 182)}${ipAddress shr 24 and 0xFF}"

    /**
     * A missing WifiInfo or a null SSID becomes an empty string before the quotes are stripped.
     */
    fun getWifiSsid(): String = stripQuotes(getWifiInfo()?.ssid ?: "")
    /**
     * Returns null when there is no active network.
     */
    fun getActiveNetworkInfo2(): NetworkInfo? = getConnectivityManager().activeNetworkInfo

    /**
     * On Q and later, this needs only a cellular transport on the active network, while older
     * versions also need isConnected to be true.
     */
    @Suppress("DEPRECATION")
    fun isMobileConnected() = try {
        getConnectivityManager().let { cm ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Null capabilities, as when there is no active network, give false.
                cm.getNetworkCapabilities(cm.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
            } else {
                cm.activeNetworkInfo?.run {
                    this.isConnected && type == ConnectivityManager.TYPE_MOBILE
                } ?: false
            }
        }
    } catch (e: Exception) {
        // Any failure, such as a missing service, is reported as not connected.
        e.printStackTrace()
        false
    }

    /**
     * 获取wifi连接信息
     */
    fun getWifiInfo(): WifiInfo? {
        // Returns null instead of throwing when the manager lookup or the query fails.
        return try {
            getWifiManager().connectionInfo
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * The order of the checks decides the result: no connection returns 1, Wi-Fi returns 6, and
     * only after that is the telephony type mapped. For example, LTE on cellular gives 4, while an
     * Ethernet-only link on Q counts as available but not Wi-Fi, so it falls through to telephony.
     */
    @RequiresPermission(android.Manifest.permission.READ_PHONE_STATE)
    fun getNetworkType2() = if (!isNetworkAvailable()) NETWORK_NONE else if (isWifiConnected()) NETWORK_WIFI else {
        // Any network type not listed below, including unknown, falls to 7.
        when ((((AppContext.application.getSystemService(Base64Decryptor.decodeString(byteArrayOf(), 60)))
            ?: throw NullPointerException(Base64Decryptor.decodeString(byteArrayOf(), 242))) as TelephonyManager).networkType) {
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_IDEN -> NETWORK_2G
            TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD -> NETWORK_3G
            TelephonyManager.NETWORK_TYPE_LTE -> NETWORK_4G
            TelephonyManager.NETWORK_TYPE_NR -> NETWORK_5G
            else -> NETWORK_UNKNOWN
        }
    }

    /**
     * 检查网络是否可用
     */
    fun isNetworkAvailable() = try {
        // On Q and later, a network counts as available only if it carries a cellular, Wi-Fi or
        // Ethernet transport, and any other transport alone gives false.
        getConnectivityManager().let { cm ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                cm.getNetworkCapabilities(cm.activeNetwork)?.run {
                    this.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || this.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || this.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } ?: false
            } else {
                cm.activeNetworkInfo?.run {
                    this.isConnected
                } ?: false
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /**
     * 判断是否是wifi连接
     */
    @Suppress("DEPRECATION")
    fun isWifiConnected() = try {
        // On Q and later, only the transport is checked, while older versions need the legacy type
        // to be Wi-Fi and the network to be connected.
        getConnectivityManager().let { cm ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                cm.getNetworkCapabilities(cm.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
            } else {
                cm.activeNetworkInfo?.run {
                    this.isConnected && type == ConnectivityManager.TYPE_WIFI
                } ?: false
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /**
     * Scans the Java network interfaces directly, without the Android services, for one that is
     * up, has at least one address, and whose name equals one of two decoded names.
     */
    fun isNetworkInterfaceUp(): Boolean {
        return try {
            // A null interface enumeration is treated as having no interface up.
            val interfaces = NetworkInterface.getNetworkInterfaces() ?: return false
            Collections.list(interfaces).any { ni ->
                ni.isUp && ni.interfaceAddresses.isNotEmpty() && (StringDecoder.decodeString(byteArrayOf(), 66) == ni.name || Base64Decryptor.decodeString(byteArrayOf(), 216) == ni.name)
            }
        } catch (e: Throwable) {
            // Throwable is caught here, so even errors give false.
            e.printStackTrace()
            false
        }
    }
    /**
     * 获取WifiManager
     */
    fun getWifiManager() = (AppContext.application.applicationContext.getSystemService(StringDecoder.decodeString(byteArrayOf(), 79)) ?: throw NullPointerException(Base64Decryptor.decodeString(byteArrayOf(), 91))) as WifiManager
}
