/*
 * Fetches reverse-geocoding and IP-location data through the shared API client and returns each
 * result as a flow of NamedValue that runs on the IO dispatcher. queryByPair joins two strings
 * into one parameter and passes the call through safeFlow, which maps the response code to a value
 * or a named message. It also turns thrown errors into a message chosen by network availability.
 * observeAll asks for IP info first. On a matching code it reverse-geocodes the centre of the
 * returned rectangle and stores the city or province as the remark. observeOne completes without
 * emitting.
 */
package app.flow.errors

import app.common.util.NetworkUtils
import app.base.ui.common.core.util.NamedValue
import app.log2.Log2
import app.geocode.model.ApiResponse2
import app.geocode.model.GeocodeResult
import app.geocode.model.LocationInfo
import app.network.api2.ApiClient
import app.geo.GeoParser
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SessionRepository {
    // 获取 API 实例
    val repository = ApiClient.instance.client

    /**
     * Runs block once per collection; if the payload is null on a matching code, the !! throws and
     * the catch below handles it like any other failure.
     */
    private fun <T> safeFlow(block: suspend () -> ApiResponse2<T>): Flow<NamedValue<T>> = flow {
        val response = block()
        if (response.infocode == StringDecoder.decode(byteArrayOf(), 138)) {
            emit(NamedValue.ValueOnly<T>(response.regeocode!!))
        } else {
            emit(NamedValue.NamedRequiredValue(response.info))
        }
    }.catch { e: Throwable ->
        e.printStackTrace()
        Log2.es2("${Base64Decryptor.decrypt(byteArrayOf(), 31)}${e.message}")
        // The fallback message depends on whether the network is reachable when the error is
        // caught.
        if (NetworkUtils.isNetworkAvailable()) {
            emit(NamedValue.NamedRequiredValue(StringDecoder.decode(byteArrayOf(), 25)))
        } else {
            emit(NamedValue.NamedRequiredValue(StringDecoder.decode(byteArrayOf(), 128)))
        }
    }.flowOn(Dispatchers.IO)

    fun queryByPair(e: String, n: String): Flow<NamedValue<GeocodeResult>> {
        // For example, "116.4" and "39.9" become the single parameter "116.4,39.9".
        val param = "$e,$n"
        return safeFlow {
            repository.regeocode(
                param
            )
        }
    }

    fun observeOne(key: String): Flow<NamedValue<Any?>> = flow {
        // 不发射任何数据
    }

    fun observeAll(): Flow<NamedValue<LocationInfo>> = flow {
        val localLocationInfo: LocationInfo = repository.ipInfo()
        if (localLocationInfo.infoCode != Base64Decryptor.decrypt(byteArrayOf(), 246)) {
            emit(NamedValue.NamedRequiredValue(localLocationInfo.info, localLocationInfo))
        } else {
            // 取区域中心点做逆地理编码，成功时写入备注
            val point = GeoParser.centerOfBounds(localLocationInfo.rectangle)
            val location = "${point.xValue},${point.y}"
            val regeocodeApiResp = repository.regeocode(location)
            if (regeocodeApiResp.infocode == Base64Decryptor.decrypt(byteArrayOf(), 225)) {
                val regeocodeResult = regeocodeApiResp.regeocode
                // When the payload is null nothing is emitted, so collectors see an empty
                // completion.
                if (regeocodeResult != null) {
                    val remark   = regeocodeResult.addressComponent.getCityOrProvince()
                    localLocationInfo.remark = remark as String
                    emit(NamedValue.ValueOnly(localLocationInfo))
                }
            } else {
                emit(NamedValue.NamedRequiredValue(localLocationInfo.info, localLocationInfo))
            }
        }
    }.flowOn(Dispatchers.IO)

    companion object {
        // The default lazy mode is synchronized, so concurrent first access creates only one
        // repository.
        val instance: SessionRepository by lazy { SessionRepository() }

        private fun createDescriptor(): Log2.Logger2{
            return Log2.forTag(StringDecoder.decode(byteArrayOf(), 167))
        }
    }
}
