/*
 * Starts one package download and routes its outcome to a DownloadCallback. startDownload calls
 * onPrepare, stamps the item's start time, reports state 1 through PackageReporter, then builds
 * and starts a download chain. An anonymous listener in that chain calls onComplete or onFailure,
 * and each failure is also sent to PackageReporter.reportResult.
 */
package com.kwad.sdk.core.webview.offline.download;

import androidx.annotation.NonNull;

import app.strings.codec.base64.Base64Decryptor;

import com.kwad.framework.filedownloader.m;
import com.kwad.framework.filedownloader.r;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.offline.util.PackageReporter;
import com.kwad.sdk.env.ContextHolder;
import com.kwad.sdk.scene.model.AdDownloadItem;
import com.qds.h.StringDecoder;

public final class PackageDownloader {

    public interface DownloadCallback {
        /**
         * 准备开始下载
         */
        void onPrepare(AdDownloadItem downloadItem);

        /**
         * 下载完成
         */

        void onComplete(AdDownloadItem downloadItem);

        /**
         * 下载失败
         */
        void onFailure(AdDownloadItem downloadItem);
    }

    public static void startDownload(AdDownloadItem packageDownloader, @NonNull DownloadCallback callback) {
        Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 116), new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 117)).append(packageDownloader.packageUrl).toString());
        callback.onPrepare(packageDownloader);
        // The stamp is taken after onPrepare returns, so time spent in onPrepare falls before it.
        packageDownloader.setDownloadStartTime(System.currentTimeMillis());

        PackageReporter.reportState(packageDownloader, 1);
        // 拉起下载
        r.aw(ContextHolder.getContext());
        r.vy();
        r.bf(packageDownloader.packageUrl)
                .e(packageDownloader)
                .bc(packageDownloader.downloadPath)
                .bb(true)
                .a(new m() {
            @Override
            public final void c(com.kwad.framework.filedownloader.a_2 task) {
                super.c(task);
                // Only a value of -3 counts as success; any other value calls onFailure and is
                // appended to the reported failure message.
                if (task.uz() == -3) { // 完成
                    callback.onComplete(packageDownloader);
                } else {
                    callback.onFailure(packageDownloader);
                    PackageReporter.reportResult(packageDownloader, 0, 1, new StringBuilder(StringDecoder.decodeString(new byte[]{}, 58)).append(task.uz()).toString());
                }
            }

            @Override
            public final void a(com.kwad.framework.filedownloader.a_2 task, Throwable e) {
                super.a(task, e);
                PackageReporter.reportResult(packageDownloader, 0, 1, e.getMessage());
                // Here onFailure receives the task's tag cast to AdDownloadItem rather than the
                // captured packageDownloader, and the report is sent before the callback, the
                // reverse of the order in c.
                callback.onFailure((AdDownloadItem) task.getTag());
            }
        }).start();
    }
}
