// Stand-in for the attribution SDK's request: address, timeout (ms) and JSON body.
package sdk.core.internal.impl.event;

public class HttpRequest {
    public String url;
    public int timeoutMillis = 60000;
    public String body = "";

    public void setTimeout(int millis) {
        timeoutMillis = millis;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
