// Stand-in for the attribution SDK's request callback.
package sdk.core.internal.impl.event;

public interface ResponseCallback {
    void onResponse(HttpRequest request, HttpResult result);

    void onFailure(HttpRequest request, HttpResult result);
}
