package app.user.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base2.AppProvider
import app.log2.Log2
import app.cache.MetaDataUtils
import app.data.binding.EventReporter
import app.data.binding.SdkManager
import app.strings.codec.base64.Base64Decryptor
import app.attribution.api.ConsentStore
import app.attribution.api.ServiceProvider2
import app.tracking.TrackingResponse
import app.device.id.DeviceIdProvider
import com.google.gson.Gson
import com.qds.h.StringDecoder
import com.tencent.mmkv.MMKV
import app.config.remote.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the current user as LiveData, filled either from JSON kept in MMKV or from an attribution
 * query; the scope runs on the main dispatcher with a SupervisorJob, so one failed launch does not
 * cancel later ones.
 */
object UserSession {
    /**
     * Opened only on first access to mmkv, so storage is not touched until a read or write needs
     * it.
     */
    private val mmkvLazy = lazy {
        MMKV.mmkvWithID(StringDecoder.decodeString(byteArrayOf(), 69))
    }
    private val gsonLazy = lazy {
        AppProvider.getDelegate().gson()
    }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val userLiveData = MutableLiveData<TrackingResponse?>()

    private val sharedKey: String = Base64Decryptor.decrypt(byteArrayOf(), 92)
    private val gson: Gson get() = gsonLazy.value

    val mmkv: MMKV                             get() = mmkvLazy.value

    val logger: Log2.Logger2 get() = Log2.forTag(StringDecoder.decodeString(byteArrayOf(), 104))

    val userData: LiveData<TrackingResponse?> get() = userLiveData

    /**
     * A null user, info or result gives false, because the safe-call chain yields null and null
     * never equals the decrypted string.
     */
    fun isGuestUser(user: TrackingResponse?): Boolean {
        return user?.info?.result == Base64Decryptor.decrypt(byteArrayOf(), 78)
    }

    /**
     * The cache comes first, and the network is queried only when readCachedUser returns null; the
     * result, even null, is set on the main thread because LiveData.value must be assigned there.
     */
    suspend fun loadUser(): TrackingResponse? {
        val user = readCachedUser() ?: fetchFromNetwork()
        withContext(Dispatchers.Main) {
            userLiveData.value = user
        }
        return user
    }

    private fun readCachedUser(): TrackingResponse? {
        val raw = mmkv.getString(StringDecoder.decodeString(byteArrayOf(), 96), "")
        // Empty or missing text means no cached user, and malformed JSON also yields null, so
        // loadUser falls through to the network.
        if (raw.isNullOrEmpty()) return null
        return try {
            gson.fromJson(raw, TrackingResponse::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Any exception ends in null, and an ApiException's code is first handed to
     * ConsentStore.markAgreed.
     */
    private suspend fun fetchFromNetwork(): TrackingResponse? = withContext(Dispatchers.Default) {
        try {
            val channelCode = MetaDataUtils.readMetaDataOrDefault(
                AppProvider.application, Base64Decryptor.decrypt(byteArrayOf(), 95), ""
            )

            var deviceId = DeviceIdProvider.INSTANCE.getDeviceId()
            val bridge = SdkManager
            val oaid = bridge.getOaid()
            val buildVersion = bridge.getBuildVersion()

            // Without a device id the OAID takes its place and the build version is sent as the second id
            val secondaryId: String
            if (deviceId.isEmpty()) {
                secondaryId = buildVersion
                deviceId = oaid
            } else {
                secondaryId = deviceId
            }
            // Example: device id "d1" with an empty OAID sends the build version as primary and
            // "D1" as secondary; an empty device id with OAID "ab" sends "AB" as primary and the
            // build version as secondary.
            val primaryId = if (oaid.isEmpty()) buildVersion else deviceId

            // All ids are upper-cased, and the OAID argument is null rather than empty when there
            // is none.
            val response = ServiceProvider2.getService().queryAttribution(
                channelCode,
                Base64Decryptor.decrypt(byteArrayOf(), 18),
                primaryId.uppercase(),
                secondaryId.uppercase(),
                oaid.takeIf { it.isNotEmpty() }?.uppercase(),
            )

            // Only these two results are reported and cached
            if (response.info?.result != Base64Decryptor.decrypt(byteArrayOf(), 196) &&
                response.info?.result != StringDecoder.decodeString(byteArrayOf(), 149)
            ) {
                // Any other result goes back to the caller with no event and no cache entry, so
                // the next loadUser queries again.
                return@withContext response
            }

            // The event's single entry picks one of two values by whether the result matches a
            // third decoded string.
            EventReporter.sendEvent(
                StringDecoder.decodeString(byteArrayOf(), 245),
                mapOf(StringDecoder.decodeString(byteArrayOf(), 239) to if (response.info?.result == StringDecoder.decodeString(byteArrayOf(), 199)) Base64Decryptor.decrypt(byteArrayOf(), 140)
                else Base64Decryptor.decrypt(byteArrayOf(), 206))
            )

            mmkv.putString(
                Base64Decryptor.decrypt(byteArrayOf(), 34),
                gson.toJson(response)
            )
            response
        } catch (e: Exception) {
            if (e is ApiException) ConsentStore.INSTANCE.markAgreed(e.getCode())
            null
        }
    }

    /**
     * Returns true as soon as a cached user parses, while the LiveData update runs later on the
     * main scope; false leaves the LiveData unchanged.
     */
    fun publishCachedUser(): Boolean {
        val user = readCachedUser() ?: return false
        scope.launch { userLiveData.value = user }
        return true
    }
}
