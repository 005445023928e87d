package app.binding.mapper.model.constants;

import app.network.model.ApiResponse;
import app.weather.model.CurrentWeatherSource;
import app.weather.model.ForecastData;
import app.weather.model.ForecastResult;
import app.weather.model.RealtimeWeather;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The weather paths as the app's server wraps them: an envelope (code, updateTime) around the
 * upstream answer, whose result is the payload itself. x is the longitude, y the latitude.
 */
public interface LaunchHost {
    @GET("cy/realtime/v2")
    Observable<ApiResponse<app.weather.model.ApiResponse<RealtimeWeather>>> getRealtimeWeather(@Query("x") String longitude, @Query("y") String latitude);

    @GET("cy/hourly/v2")
    Observable<ApiResponse<app.weather.model.ApiResponse<ForecastResult>>> getForecastResult(@Query("x") String longitude, @Query("y") String latitude);

    @GET("cy/daily/v4")
    Observable<ApiResponse<app.weather.model.ApiResponse<CurrentWeatherSource>>> getCurrentWeatherSource(@Query("x") String longitude, @Query("y") String latitude);

    @GET("cy/minutely/v2")
    Observable<ApiResponse<app.weather.model.ApiResponse<ForecastData>>> getForecastData(@Query("x") String longitude, @Query("y") String latitude);
}
