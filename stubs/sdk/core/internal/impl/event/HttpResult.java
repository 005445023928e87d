// Stand-in for the attribution SDK's request result: status code (0 when no answer came) and body.
package sdk.core.internal.impl.event;

public class HttpResult {
    public int code;
    public ResponseBody2 body;
    public String error = "";

    public static String describe(HttpResult result) {
        return result == null ? "no result" : "code " + result.code + (result.error.isEmpty() ? "" : ", " + result.error);
    }
}
