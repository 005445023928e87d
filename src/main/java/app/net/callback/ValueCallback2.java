/*
 * Generic callback that delivers a typed value on success or an error message.
 */
package app.net.callback;

public interface ValueCallback2<T> {
    void onError(String errorMessage);

    void onSuccess(T value);
}
