// Stand-in for the channel platform's request type: its completion callback.
package lib.platform.common.base.network;

public class HttpRequest {
    public interface RequestCallback {
        void onRequestFinish(HttpResponse response);
    }
}
