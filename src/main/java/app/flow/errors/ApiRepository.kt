/*
 * Wraps calls on the api service in cold Flows of NamedValue that run on Dispatchers.IO. Most
 * methods hand a suspend call to flowWithErrorMapping, which emits the response data as a
 * ValueOnly when the response reports data and success and the data is non-null, and otherwise
 * completes with no emission. The two geocode lookups also check the body's status and geocode
 * list, then emit either the first geocode or a NamedRequiredValue message. A shared instance is
 * reached through getInstance.
 */
package app.flow.errors

import app.address.model.AdminRegion
import app.address.model.CityArea
import app.base.ui.common.core.util.NamedValue
import app.network.model.ApiResponse
import app.geocode.model.ApiResponse2
import app.geocode.model.GeocodeAddress
import app.geocode.model.GeocodeResult
import app.geocode.model.IpLocation
import app.geocode.model.IpLocationInfo
import app.log2.Log2
import app.network.api2.ApiClient
import app.strings.codec.base64.Base64Decryptor
import com.app.weather.data.remote.api.GeoApi as AdPlugin
import com.qds.h.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okio.ByteString.Companion.encodeUtf8

class ApiRepository {
    /**
     * The service is read from ApiClient.instance once, when this repository is constructed.
     */
    val api: AdPlugin = ApiClient.instance.service

    fun fetchItemList(): Flow<NamedValue<List<AdminRegion>>> =
        flowWithErrorMapping { api.hotCities() }

    fun fetchAccount(): Flow<NamedValue<Any?>> =
        flowWithErrorMapping { api.ipAddressAny() }

    fun fetchListByName(name: String): Flow<NamedValue<List<CityArea>>> =
        flowWithErrorMapping { api.searchAreas(name) }

    fun fetchSettings(): Flow<NamedValue<IpLocationInfo?>> =
        flowWithErrorMapping { api.ipAddress() }

    // Геокодирование по названию города; берётся первый найденный адрес
    fun fetchItemsByName(city: String): Flow<NamedValue<GeocodeAddress?>> = if (city.isEmpty()) flow { emitProgress() } else flow {
        val response = api.geoAddressByCname(city)
        // If either check fails or the body is null, the flow completes without emitting, so
        // collectors get no value and no error.
        if (response.hasData() && response.isSuccess()) {
            val body = response.data
            if (body != null) {
                // Both conditions must hold: a matching status with an empty geocode list still
                // takes the else branch.
                if (body.status == StringDecoder.decodeString(byteArrayOf(), 183) && body.geocodesValue.isNotEmpty()) {
                    val geocode = body.geocodesValue[0]
                    emit(NamedValue.ValueOnly<GeocodeAddress?>(geocode))
                } else {
                    emit(NamedValue.NamedRequiredValue<GeocodeAddress?>(StringDecoder.decodeString(byteArrayOf(), 210)))
                }
            }
        }
    }.catch { recoverError(it) }.flowOn(Dispatchers.IO)


    /**
     * The api result is discarded, and any exception reaches the caller, unlike the Flow-based
     * methods.
     */
    suspend fun saveToken(token: String?) {
        api.recordCityClick(token)
    }
    fun fetchRecentList(): Flow<NamedValue<List<AdminRegion>>> =
        flowWithErrorMapping { api.allAreaList() }

    fun fetchByEncodedId(s: String): Flow<NamedValue<GeocodeAddress>> = if (s.isEmpty()) flow { emitLoading() } else flow {
        // The id goes out as UTF-8 bytes in URL-safe Base64; for example, "ab" is sent as "YWI=".
        val encodedData = s.encodeUtf8().base64Url()
        val response = api.geoAddressByAdcode(encodedData)
        if (response.hasData() && response.isSuccess()) {
            response.data?.let { body ->
                if (body.status == Base64Decryptor.decodeString(byteArrayOf(), 108) && body.geocodesValue.isNotEmpty()) {
                    val g0 = body.geocodesValue[0]
                    emit(NamedValue.ValueOnly(g0))
                } else {
                    emit(NamedValue.NamedRequiredValue(Base64Decryptor.decodeString(byteArrayOf(), 100)))
                }
            }
        }
    }.catch { errorHandler(it) }.flowOn(Dispatchers.IO)

    fun fetchListByKeyword(keyword: String): Flow<NamedValue<List<AdminRegion>>> =
        flowWithErrorMapping { api.areaListBySelect(keyword) }


    fun fetchProfile(): Flow<NamedValue<IpLocation>> =
        flowWithErrorMapping { api.ipInfo() }
        
    /**
     * Объединяет две строки через запятую и запрашивает результат по этой паре
     */
    fun fetchByKeyPair(keyA: String, keyB: String): Flow<NamedValue<GeocodeResult?>> {
        // The two keys are joined with no trimming or checks; for example, "116.4" and "39.9"
        // become "116.4,39.9".
        val combinedStr = keyA + "," + keyB
        return flowWithIoCatch { 
            api.geoAddressByLocation(combinedStr)
        }
    }

    /**
     * Запрос с вложенной обёрткой ответа: выполняется на IO, ошибки перехватываются
     */
    private fun <T> flowWithIoCatch(
        fetchFunction: suspend () -> ApiResponse<ApiResponse2<T>>
    ): Flow<NamedValue<T>> = flow<NamedValue<T>> {
        val response = fetchFunction()
        val body = response.data
        val data = body?.regeocode
        // The regeocode field is read from inside the outer data; a null outer body also leaves
        // data null, so nothing is emitted.
        if (response.hasData() && response.isSuccess() && data != null) {
            emit(NamedValue.ValueOnly<T>(data))
        }
    }.catch { logError(it) }.flowOn(Dispatchers.IO)

    /**
     * Запрос с обёрткой ApiResponse: выполняется на IO, ошибки перехватываются
     */
    private fun <T> flowWithErrorMapping(
        fetchFunction: suspend () -> ApiResponse<T>
    ): Flow<NamedValue<T>> = flow<NamedValue<T>> {
        val response = fetchFunction()
        
        // Callers cannot tell a failed response from an empty one, because neither case emits
        // anything.
        if (response.hasData() && response.isSuccess()) {
            val responseBody = response.data
            if (responseBody != null) {
                emit(NamedValue.ValueOnly<T>(responseBody))
            }
        }
    }.catch { errorLogEmitter2(it) }.flowOn(Dispatchers.IO)

    companion object {
        // The default synchronized lazy makes concurrent first calls to getInstance share one
        // ApiRepository.
        private val sharedInstance: ApiRepository by lazy { ApiRepository() }

        fun getInstance(): ApiRepository = sharedInstance
        private fun logger(): Log2.Logger2 = Log2.forTag(StringDecoder.decodeString(byteArrayOf(), 79))
    }

}
