/*
 * Prepares an ad's material before use, choosing a strategy by the sign of SdkConfig.getCacheSize.
 * It records the resulting download size, type and status on the AdTemplate. Start and failure go
 * to InterstitialReporter, and failures also go to RealtimeReporter. The returned flag says
 * whether the material counts as ready.
 */
package com.kwad.components.ad.interstitial.download;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.interstitial.report.InterstitialReporter;
import com.kwad.components.ad.interstitial.report.realtime.RealtimeReporter;
import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.core.diskcache.manager.DiskCacheManager;
import com.kwad.sdk.core.network.http.HttpHelper.ResultHolder;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.videocache.ProxyCache;
import com.kwad.sdk.core.videocache.factory.VideoCacheFactory;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.FileUtils;
import com.qds.h.StringDecoder;

import java.io.File;

public final class TemplateDownloader {
    public static boolean downloadMaterial(@NonNull AdTemplate adTemplate) {
        String downloadUrl = AdInfoHelper.getDownloadUrl(AdInfoHelper.getAdInfo(adTemplate));
        // Stays empty unless a download helper fills it in; it becomes the error text for the
        // failure reports.
        String message = "";
        if (TextUtils.isEmpty(downloadUrl)) {
            // With no URL the method returns early, leaving the template's download size, type and
            // status unset.
            InterstitialReporter.getInstance().reportDownloadError(adTemplate, StringDecoder.decodeString(new byte[]{}, 161));
            return false;
        }
        InterstitialReporter.getInstance().reportDownloadStart(adTemplate);
        int cacheSize = SdkConfig.getCacheSize();
        boolean result;
        long size = 0;
        // Negative: whole file into the disk cache; positive: only the first cacheSize KB into the video cache
        if (cacheSize < 0) {
            File cacheFile = DiskCacheManager.getInstance().getFile(downloadUrl);
            // A valid file already in the disk cache counts as success without any download.
            if (FileUtils.isFileValid(cacheFile)) {
                result = true;
            } else {
                ResultHolder helperResult = new ResultHolder();
                result = DiskCacheManager.getInstance().download(downloadUrl, helperResult);
                message = helperResult.msg;
            }
            // Size comes from the File got before any download; if getFile returned null, size
            // stays 0.
            if (cacheFile != null) {
                size = cacheFile.length();
            }
            adTemplate.setDownloadSize(size);
            adTemplate.setDownloadType(2);
        } else if (cacheSize > 0) {
            ResultHolder helperResult2 = new ResultHolder();
            // Video cache mode 1 builds a cache with arguments (1, 0), mode 2 with (1, 1), and any
            // other mode uses the default cache.
            ProxyCache proxyCache = SdkConfig.getVideoCacheMode() == 1 ? VideoCacheFactory.createCache(ServiceProvider.getContext(), 1, 0) : SdkConfig.getVideoCacheMode() == 2 ? VideoCacheFactory.createCache(ServiceProvider.getContext(), 1, 1) : VideoCacheFactory.getDefaultCache(ServiceProvider.getContext());
            if (!proxyCache.isCached(downloadUrl)) {
                // cacheSize is in KB, so 512 caches the first 524288 bytes of the URL.
                result = proxyCache.cache(downloadUrl, cacheSize * 1024, helperResult2, null);
            } else {
                result = true;
            }
            message = helperResult2.msg;
            // The recorded size is the configured prefix length, not a measured file size.
            adTemplate.setDownloadSize(cacheSize * 1024L);
            adTemplate.setDownloadType(3);
        } else {
            // A cache size of 0 downloads nothing and still counts as success, with type 1 and
            // size 0.
            result = true;
            adTemplate.setDownloadSize(0);
            adTemplate.setDownloadType(1);
        }
        if (!result) {
            // Status 2 marks a failure and 1 marks success.
            adTemplate.setDownloadStatus(2);
            InterstitialReporter.getInstance().reportDownloadError(adTemplate, message);
            RealtimeReporter.prepareReport();
            RealtimeReporter.reportFailure(message, adTemplate);
        } else {
            adTemplate.setDownloadStatus(1);
        }
        return result;
    }
}
