/*
 * Callback for either an exception or a message with an app id.
 */
package app.net.callback;

public interface ExceptionCallback {

    void onError(Exception ex);

    void onSuccess(String message, String appId);
}
