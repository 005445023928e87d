/*
 * Callback with one method that receives an error message on failure.
 */
package app.net.callback;

public interface FailCallback {
    void onError(String errorMessage);
}
