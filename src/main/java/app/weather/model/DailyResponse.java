/*
 * Binds ApiResponse's payload type to a DailyHolder wrapping daily data T.
 */
package app.weather.model;

public final class DailyResponse<T> extends ApiResponse<DailyHolder<T>> {
}
