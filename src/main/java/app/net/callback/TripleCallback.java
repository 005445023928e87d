/*
 * Callback for a failure with three strings, or an error code with a message.
 */
package app.net.callback;

public interface TripleCallback {

    void onFailure(String errorMessage, String bundleId, String productionServer);

    void onError(int code, String errorMessage);
}
