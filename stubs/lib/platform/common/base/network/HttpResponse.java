// Stand-in for the channel platform's HTTP answer: its body text.
package lib.platform.common.base.network;

public class HttpResponse {
    private final String body;

    public HttpResponse(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }
}
