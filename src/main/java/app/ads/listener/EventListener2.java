/*
 * Declares the callbacks a listener gets for a DownloadRequest, one per lifecycle stage or
 * outcome: prepared, started, paused, resumed, progress, stopped, destroyed, cancel, retry,
 * timeout, error, success, failure and complete. Each callback receives the request the event
 * concerns.
 */
package app.ads.listener;

import app.network.request.DownloadRequest;

public interface EventListener2 {
    void onPaused(DownloadRequest downloadRequest);
    void onResumed(DownloadRequest downloadRequest);
    void onStopped(DownloadRequest downloadRequest);
    void onDestroyed(DownloadRequest downloadRequest);
    void onError(DownloadRequest downloadRequest);
    void onProgress(DownloadRequest downloadRequest);
    void onComplete(DownloadRequest downloadRequest);
    void onCancel(DownloadRequest downloadRequest);
    void onRetry(DownloadRequest downloadRequest);
    void onTimeout(DownloadRequest downloadRequest);
    void onSuccess(DownloadRequest downloadRequest);
    void onFailure(DownloadRequest downloadRequest);
    void onStarted(DownloadRequest downloadRequest);
    void onPrepared(DownloadRequest downloadRequest);
}
