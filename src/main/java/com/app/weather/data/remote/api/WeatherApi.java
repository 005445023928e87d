/*
 * Retrofit declarations for weather endpoints returning RxJava 3 Observables; each forecast call
 * sends coordinates as x and y query parameters.
 */
package com.app.weather.data.remote.api;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import app.weather.model.ForecastData;
import app.weather.model.WeatherResponse;
import app.weather.model.DailyResponse;
import app.weather.model.ForecastResult;
import app.weather.model.MinutelyResponse;
import app.weather.model.RealtimeWeather;
import app.weather.model.RealtimeResponse;
import app.weather.model.CurrentWeatherSource;

public interface WeatherApi {

    @GET("cy/hourly/v2")
    Observable<WeatherResponse<ForecastResult>> hourly(@Query("x") String k1,@Query("y") String k2);
    @GET("cy/minutely/v2")
    Observable<MinutelyResponse<ForecastData>> minutely(@Query("x") String x, @Query("y") String y);

    @GET("cy/daily/v4")
    Observable<DailyResponse<CurrentWeatherSource>> daily(@Query("x") String x, @Query("y") String y);

    @GET("cy/realtime/v2")
    Observable<RealtimeResponse<RealtimeWeather>> realtime(@Query("x") String x, @Query("y") String y);


    /**
     * Takes no coordinates and leaves the payload untyped.
     */
    @GET("cy/tqyb/v2")
    Observable<Object> forecastNotice();
}
