package app.cache

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager

import androidx.core.content.ContextCompat

import app.strings.codec.base64.Base64Decryptor

import com.qds.h.StringDecoder

import kotlin.jvm.JvmStatic

object NetworkUtils {
    const val NETWORK_NONE = 1
    const val NETWORK_2G = 2
    const val NETWORK_3G = 3
    const val NETWORK_4G = 4
    const val NETWORK_5G = 5
    const val NETWORK_WIFI = 6
    const val NETWORK_UNKNOWN = 7

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val manager: ConnectivityManager =
            ContextCompat.getSystemService(context, ConnectivityManager::class.java) ?: return false
        val info = manager.activeNetworkInfo
        return info != null && info.isConnected
    }

    fun getConnectivityManager(context: Context): ConnectivityManager {
        // hidden service name: then the service by its class, as isConnected above takes it
        return context.getSystemService(StringDecoder.decode(byteArrayOf(), 67)) as? ConnectivityManager
            ?: ContextCompat.getSystemService(context, ConnectivityManager::class.java)!!
    }


    /**
     * @return is wifi connected
     */
    fun isWifiConnected(context: Context): Boolean {
        try {
            val connectivityManager = getConnectivityManager(context)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val netInfo = connectivityManager.activeNetworkInfo
                return netInfo != null && netInfo.isConnected && netInfo.type == ConnectivityManager.TYPE_WIFI
            } else {
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    ?.let { netInfo -> return netInfo.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) }
            }
            return false
        } catch (ex: Exception) {
            ex.printStackTrace()
            return false
        }
    }

    /**
     * @return Является ли активная сеть мобильной?
     */
    fun isMobileConnected(context: Context): Boolean {
        try {
            val connectivityManager = getConnectivityManager(context)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val netInfo = connectivityManager.activeNetworkInfo
                return netInfo != null && netInfo.isConnected && netInfo.type == ConnectivityManager.TYPE_MOBILE
            } else {
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    ?.let { netInfo -> return netInfo.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) }
            }
            return false
        } catch (ex: Exception) {
            ex.printStackTrace()
            return false
        }
    }

    fun isNetworkAvailable(context: Context): Boolean {
        try {
            val connectivityManager = getConnectivityManager(context)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val netInfo = connectivityManager.activeNetworkInfo ?: // Сеть не доступна
                return false
                return netInfo.isConnected
            } else {
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    ?.let { networkCapabilities ->
                        return when {
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                            // false в любом другом случае
                            else -> false
                        }
                    }
            }
            return false
        } catch (ex: Exception) {
            ex.printStackTrace()
            return false
        }
    }


    fun getActiveNetworkInfo(context: Context): NetworkInfo? {
        return getConnectivityManager(context).activeNetworkInfo
    }


    fun getWifiSsid(context: Context): String {
        if (!isWifiConnected(context)) {
            return ""
        }
        val appContext = context.applicationContext
        val wifiMan = appContext.getSystemService(Base64Decryptor.decrypt(byteArrayOf(), 238)) as WifiManager?
        if (wifiMan != null) {
            try {
                val wifiConfig = wifiMan.connectionInfo
                if (wifiConfig != null) {
                    val networkSuggestions = wifiMan.configuredNetworks
                    if (networkSuggestions != null) {
                        for (someConfig in networkSuggestions) {
                            if (someConfig != null && someConfig.networkId == wifiConfig.networkId) {
                                val ssid = someConfig.SSID
                                if (ssid != null) {
                                    return ssid.replace(StringDecoder.decode(byteArrayOf(), 243), "")
                                }
                            }
                        }
                    }
                }
            } catch (ignoreIt: Throwable) {

            }
        }
        return ""
    }

    fun intToIpAddress(value: Int): String {
        return (value and 0xFF).toString() + "." +
                (value shr 8 and 0xFF) + "." +
                (value shr 16 and 0xFF) + "." +
                (value shr 24 and 0xFF)
    }


    // Looks at the first token of the active network's capabilities description
    fun isNetworkTransportActive(context: Context): Boolean {
        try {
            val service = context.getSystemService(Base64Decryptor.decrypt(byteArrayOf(), 78)) as ConnectivityManager
            val activeNetwork = service.activeNetwork ?: return false

            val split =
                service.getNetworkCapabilities(activeNetwork).toString().split(*arrayOf<String>())
            if (split.size > 1) {
                val lowerCase = split[0].lowercase()
                if (lowerCase.contains(StringDecoder.decode(byteArrayOf(), 238))) {
                    return true
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }


    // Проверяем тип используемой сети
    fun getNetworkType(context: Context): Int {
        // Нет подключения к сети
        if (!isNetworkAvailable(context)) {
            return NETWORK_NONE
        }
        // Подключение к WiFi
        if (isWifiConnected(context)) {
            return NETWORK_WIFI
        } else {
            val telephonyManager =
                context.getSystemService(Base64Decryptor.decrypt(byteArrayOf(), 224)) as TelephonyManager
            return when (telephonyManager.networkType) {
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> {
                    NETWORK_2G
                }

                TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> {
                    NETWORK_3G
                }

                TelephonyManager.NETWORK_TYPE_LTE -> NETWORK_4G
                20 ->
                    // 20 is TelephonyManager.NETWORK_TYPE_NR
                    NETWORK_5G

                else -> NETWORK_UNKNOWN
            }
        }
    }
}
