/*
 * Retrofit declarations for geocoding, IP lookup and administrative-area endpoints, written as
 * Kotlin suspend functions: each method takes a Continuation as its last argument and returns
 * Object, so Kotlin callers simply await the typed result. Most replies are wrapped in
 * app.network.model.ApiResponse, while reverse geocoding nests a second ApiResponse2 layer inside
 * it. Some paths are declared twice with different result types, so callers can choose a typed
 * model, an untyped Object or the raw body.
 */
package com.app.weather.data.remote.api;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

import app.geocode.model.IpLocationInfo;
import app.network.model.ApiResponse;
import app.geocode.model.IpLocation;
import app.geocode.model.ApiResponse2;
import app.geocode.model.GeocodeResponse;
import app.geocode.model.GeocodeResult;
import app.address.model.AdminRegion;
import app.address.model.CityArea;

public interface GeoApi {
    @GET("GetGeoAddressbyLocation/v1")
    Object geoAddressByLocation(@Query("location") String location, Continuation<? super ApiResponse<ApiResponse2<GeocodeResult>>> cont);

    @GET("GetGeoAddressbyName/v1")
    Object geoAddressByCname(@Query("cname") String cname, Continuation<? super ApiResponse<GeocodeResponse>> cont);

    @GET("GetGeoAddressbyName/v2")
    Object geoAddressByAdcode(@Query("adcode") String adcode, Continuation<? super ApiResponse<GeocodeResponse>> cont);

    @GET("cy/getIpInfo")
    Object ipInfo(Continuation<? super ApiResponse<IpLocation>> cont);

    @GET("cy/getIpAddr/v2")
    Object ipAddressV2(Continuation<? super ApiResponse<Object>> cont);

    /**
     * Same path as ipAddressAny below; this one decodes into IpLocationInfo, the other leaves the
     * payload untyped.
     */
    @GET("cy/getIpAddr")
    Object ipAddress(Continuation<? super ApiResponse<IpLocationInfo>> cont);

    @GET("cy/getIpAddr")
    Object ipAddressAny(Continuation<? super ApiResponse<Object>> cont);

    /**
     * Same path as WeatherApi.daily, but returns the unparsed ResponseBody, which the caller must
     * close.
     */
    @GET("cy/daily/v4")
    Object dailyBody(@Query("x") String x, @Query("y") String y, Continuation<? super okhttp3.ResponseBody> cont);

    /**
     * Same path as areaListBySelect, but sends no id query parameter.
     */
    @GET("getAreaListBySelect/v1")
    Object allAreaList(Continuation<? super ApiResponse<List<AdminRegion>>> cont);

    @GET("getAreaListBySelect/v1")
    Object areaListBySelect(@Query("id") String id, Continuation<? super ApiResponse<List<AdminRegion>>> cont);

    @GET("getAreaListBySearch/v1")
    Object searchAreas(@Query("name") String name, Continuation<? super ApiResponse<List<CityArea>>> cont);

    /**
     * Result type is Unit, so callers receive no reply content.
     */
    @GET("recordCityClick/v1")
    Object recordCityClick(@Query("adcode") String adcode, Continuation<? super kotlin.Unit> cont);

    @GET("getHotCitys/v1")
    Object hotCities(Continuation<? super ApiResponse<List<AdminRegion>>> cont);
}
