/*
 * Callback for success, or an error resource id with detail text.
 */
package app.net.callback;

public interface ResultCallback {
    void onError(int errorMessageResource, String errorDetail);

    void onSuccess();

}
