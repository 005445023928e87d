/*
 * Retrofit suspend declarations for reverse geocoding and IP-based location, each taking a
 * Continuation last and returning Object.
 */
package com.app.weather.data.remote.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

import app.geocode.model.ApiResponse2;
import app.geocode.model.GeocodeResult;
import app.geocode.model.LocationInfo;

public interface LocationApi {
    @GET("v3/geocode/regeo")
    Object regeocode(@Query("location") String location, Continuation<? super ApiResponse2<GeocodeResult>> cont);

    @GET("v3/ip")
    Object ipInfo(Continuation<? super LocationInfo> cont);

    @GET("v5/ip")
    Object ipLocation(@Query("type") String type, @Query("ip") String ip, Continuation<? super ApiResponse2<Object>> cont);

    /**
     * Raw-body twins of ipInfo and ipLocation: they pass key as an explicit query parameter and
     * return an unparsed ResponseBody the caller must close.
     */
    @GET("v3/ip")
    Object ipInfoBody(@Query("key") String key, Continuation<? super okhttp3.ResponseBody> cont);

    @GET("v5/ip")
    Object ipLocationBody(@Query("key") String key, @Query("type") String type, @Query("ip") String ip, Continuation<? super okhttp3.ResponseBody> cont);
}
