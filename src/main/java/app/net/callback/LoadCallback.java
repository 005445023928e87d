/*
 * Callback for a url with either an error code or a file path.
 */
package app.net.callback;

public interface LoadCallback {
    void onError(String url, int code);

    void onSuccess(String url, String filePath);

}
