// Stand-in for the channel platform's HTTP client: a GET with the parameters through the app's own client (app.event.http).
package lib.platform.common.base.network;

import java.util.Map;

import app.event.http.HttpClientManager;

public final class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public void request(String url, Map<String, String> headers, Map<String, String> params,
                        final HttpRequest.RequestCallback callback, String tag) {
        HttpClientManager.getInstance().getAsync(url, params, task -> callback.onRequestFinish(new HttpResponse(task.getTag())), tag);
    }
}
