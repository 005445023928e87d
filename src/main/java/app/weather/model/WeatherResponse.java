/*
 * Fixes ApiResponse's payload to WeatherData parameterised by T.
 */
package app.weather.model;

public final class WeatherResponse<T> extends ApiResponse<WeatherData<T>> {
}
