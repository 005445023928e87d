// Stand-in for the attribution SDK's HTTP client: posts the JSON body to the request's path on the server the app's server_url setting names (nothing leaves this machine).
package sdk.core.internal.impl.event;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import app.network.ServerAddress;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    /** Answers on the caller's thread: onResponse for a 2xx answer, onFailure otherwise. */
    public void send(HttpRequest request, ResponseCallback callback) {
        HttpResult result = new HttpResult();
        try {
            URI uri = URI.create(request.url);
            String base = ServerAddress.or(null);
            String url = base.replaceAll("/+$", "") + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
            OkHttpClient client = new OkHttpClient.Builder().callTimeout(request.timeoutMillis, TimeUnit.MILLISECONDS).build();
            Request call = new Request.Builder().url(url)
                    .post(RequestBody.create(request.body, MediaType.parse("application/json; charset=utf-8"))).build();
            try (Response response = client.newCall(call).execute()) {
                result.code = response.code();
                result.body = new ResponseBody2(response.body() == null ? "" : response.body().string());
            }
        } catch (IOException | IllegalArgumentException e) {
            result.error = String.valueOf(e);
        }
        if (result.code >= 200 && result.code < 300) {
            callback.onResponse(request, result);
        } else {
            callback.onFailure(request, result);
        }
    }
}
