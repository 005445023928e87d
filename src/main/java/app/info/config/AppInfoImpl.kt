/*
 * Implements AppConfig by reading most values from SdkManager again on every access, with nothing
 * kept between reads. channelName comes from DeviceInfo.getDeviceId() and userAgent from the
 * serial number returned by SystemPropertyReader. Only cachedOaid keeps a value, holding it in
 * oaidCache.
 */
package app.info.config

import app.ads.impl.BridgeDelegate
import device.id.provider.SystemPropertyReader
import app.cache.PackageUtils
import app.cache.TimedCache
import app.data.binding.SdkManager
import app.device.check.DeviceCheck
import app.state.AppConfig
import app.strings.codec.base64.Base64Decryptor
import app.ui.base2.AppProvider
import com.velraria.DeviceInfo

class AppInfoImpl : AppConfig {

    override val appId: String
        get() = SdkManager.getAppIdString()

    override val appKey: String
        get() = SdkManager.getAppKey()

    override val channel: String
        get() = SdkManager.getChannelName()

    override val oaid: String
        get() = SdkManager.getOaid()

    override val channelName: String
        get() = DeviceInfo.getDeviceId()

    override val version: String
        get() = PackageUtils.instance.getCurrentVersionCode(AppProvider.instance.application).toString()

    override val privateKey: String
        get() = SdkManager.getPrivateKey()

    override val deviceId: String
        get() = SdkManager.getDeviceId()

    /**
     * A null or empty cached value counts as a miss. The result of loadOaid is stored even when it
     * is empty, so an empty result is fetched again on the next read.
     */
    override val cachedOaid: String
        get() {
            val cached = oaidCache.get()
            if (!cached.isNullOrEmpty()) {
                return cached
            }
            val fresh = loadOaid()
            oaidCache.put(fresh)
            return fresh
        }

    override val userAgent: String
        get() = SystemPropertyReader().getSerialNumber()

    override val sdkUserAgent: String
        get() = SdkManager.getUserAgent()

    /**
     * It is set while the object is being constructed, so it already exists before any getter can
     * read it.
     */
    private val oaidCache = TimedCache<String>(30_000L)

    /**
     * The result depends on BridgeDelegate.isReady() at the moment of the call. If readiness
     * changes, cachedOaid keeps returning the earlier choice for as long as oaidCache still
     * returns it.
     */
    private fun loadOaid(): String =
        if (BridgeDelegate.isReady()) Base64Decryptor.decodeString(byteArrayOf(), 195)
        else Base64Decryptor.decodeString(byteArrayOf(), 134)
}
