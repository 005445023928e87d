/*
 * Declares a download task configured with an error callback, a path, a name and a URL, and
 * controlled through start, pause and cancel.
 */
package oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract;

import app.sdk.core.base.api.callback.ErrorCallback;

public interface DownloadTask {
    void init();
    void setDownloadErrorCallback(ErrorCallback callback);
    void setDownloadPath(String path);
    void setDownloadName(String name);
    void setDownloadUrl(String url);
    void startDownload();
    void pauseDownload();
    void cancel();
}
