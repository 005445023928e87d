package app.attribution.api

import app.tracking.TrackingResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface AttributionApi {
    @GET("/tkio/attributionquery")
    suspend fun queryAttribution(@Query("appkey") appKey: String, @Query("os") os: String, @Query("deviceid") deviceId: String, @Query("imei") imei: String, @Query("oaid") oaid: String?): TrackingResponse
}
