// Stand-in for the attribution SDK's response body.
package sdk.core.internal.impl.event;

public class ResponseBody2 {
    private final String content;

    public ResponseBody2(String content) {
        this.content = content;
    }

    public String content() {
        return content;
    }
}
