/*
 * Fixes ApiResponse's payload to a RealtimeHolder carrying realtime data T.
 */
package app.weather.model;

public final class RealtimeResponse<T> extends ApiResponse<RealtimeHolder<T>> {
}
