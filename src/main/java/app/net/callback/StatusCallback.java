/*
 * Callback for an error message, or a status code with the raw response.
 */
package app.net.callback;

public interface StatusCallback {

    void onError(String errorMessage);

    void onStatus(int code, String rawResponse);
}
