// Stand-in for the Kuaishou SDK's disk cache: one file per URL under the app's cache directory.
package com.kwad.sdk.core.diskcache.manager;

import com.kwad.sdk.core.network.http.HttpHelper;
import com.kwad.sdk.service.ServiceProvider;

import java.io.File;

public final class DiskCacheManager {
    private static final DiskCacheManager INSTANCE = new DiskCacheManager();

    private DiskCacheManager() {
    }

    public static DiskCacheManager getInstance() {
        return INSTANCE;
    }

    public File getFile(String url) {
        File dir = new File(ServiceProvider.getContext().getCacheDir(), "ksad_disk_cache");
        dir.mkdirs();
        return new File(dir, Integer.toHexString(url.hashCode()));
    }

    public boolean download(String url, HttpHelper.ResultHolder holder) {
        return HttpHelper.download(url, getFile(url), 0, holder);
    }
}
