// Stand-in for the Kuaishou SDK's video cache: keeps the first bytes of each video URL in a directory.
package com.kwad.sdk.core.videocache;

import com.kwad.sdk.core.network.http.HttpHelper;

import java.io.File;

public class ProxyCache {
    private final File dir;

    public ProxyCache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    private File fileFor(String url) {
        return new File(dir, Integer.toHexString(url.hashCode()));
    }

    public boolean isCached(String url) {
        return fileFor(url).isFile();
    }

    public boolean cache(String url, long maxBytes, HttpHelper.ResultHolder holder, Object listener) {
        return HttpHelper.download(url, fileFor(url), maxBytes, holder);
    }
}
