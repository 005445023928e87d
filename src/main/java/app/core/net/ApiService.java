/*
 * Retrofit GET calls to a URL the caller passes in, each returning a Deferred raw body; the
 * @Streaming call does not buffer the whole body.
 */
package app.core.net;

import kotlinx.coroutines.Deferred;

import okhttp3.ResponseBody;

import retrofit2.http.Url;
import retrofit2.http.GET;
import retrofit2.http.Streaming;

public interface ApiService {
    @Streaming
    @GET
    Deferred<ResponseBody> fetchDataCached(@Url String url);

    @GET
    Deferred<ResponseBody> fetchData(@Url String url);
}
