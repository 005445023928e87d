/*
 * Response wrapper whose payload is a VersionedResult of T, built on ApiResponse2.
 */
package ads.cpu.feed;

public final class ApiResponse<T> extends ApiResponse2<VersionedResult<T>> {
}
