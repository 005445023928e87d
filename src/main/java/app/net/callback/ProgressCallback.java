/*
 * Callback for integer progress, completion, or failure with three strings.
 */
package app.net.callback;

public interface ProgressCallback {

    void onComplete();

    void onFailure(String errorMessage, String bundleId, String productionServer);

    void onProgress(int value);
}
