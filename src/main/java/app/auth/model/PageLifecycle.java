/*
 * Declares lifecycle callbacks for a tagged page. It combines onCreate, onResume and onDestroy
 * with attach, start and stop calls that take a DownloadRequest, open and close calls that take a
 * NewsItem, and integer-keyed visibility and state updates.
 */
package app.auth.model;

import android.content.Context;

import app.network.request.DownloadRequest;

public interface PageLifecycle {
    void attachPage(Context context, DownloadRequest request);

    void closePage(Context context, NewsItem item);

    String getPageTag();

    void onCreate();

    void onDestroy();

    void onResume();

    void openPage(Context context, NewsItem item);

    void setVisible(int i, boolean z);

    void startPage(Context context, DownloadRequest request);

    void stopPage(Context context, DownloadRequest request);

    void updateState(int i, boolean z, boolean z2);
}
