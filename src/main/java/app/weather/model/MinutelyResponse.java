/*
 * Fixes ApiResponse's payload to a MinutelyForecast parameterised by T.
 */
package app.weather.model;

public final class MinutelyResponse<T> extends ApiResponse<MinutelyForecast<T>> {
}
