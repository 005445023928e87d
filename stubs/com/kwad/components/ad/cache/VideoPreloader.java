// Stand-in for the Kuaishou SDK's video preloader: caches the first bytes of an ad's video and says whether it could.
package com.kwad.components.ad.cache;

import com.kwad.sdk.core.network.http.HttpHelper;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.videocache.ProxyCache;
import com.kwad.sdk.core.videocache.factory.VideoCacheFactory;
import com.kwad.sdk.service.ServiceProvider;

public final class VideoPreloader {
    private VideoPreloader() {
    }

    public static void preload(AdTemplate adTemplate, boolean isReward, AdVideoPreCacheConfig config, PreloadListener listener) {
        String url = AdInfoHelper.getVideoUrl(AdTemplateHelper.getAdInfo(adTemplate));
        ProxyCache cache = VideoCacheFactory.getDefaultCache(ServiceProvider.getContext());
        boolean cached = url != null && (cache.isCached(url)
                || cache.cache(url, config.adVideoPreCacheSize * 1024L, new HttpHelper.ResultHolder(), null));
        if (cached) {
            listener.onPreloadSuccess();
        } else {
            listener.onPreloadFailed();
        }
    }
}
