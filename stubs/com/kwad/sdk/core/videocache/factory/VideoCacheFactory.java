// Stand-in for the Kuaishou SDK's video-cache factory: a cache directory per mode under the app's cache.
package com.kwad.sdk.core.videocache.factory;

import android.content.Context;

import com.kwad.sdk.core.videocache.ProxyCache;

import java.io.File;

public final class VideoCacheFactory {
    private VideoCacheFactory() {
    }

    public static ProxyCache createCache(Context context, int type, int mode) {
        return new ProxyCache(new File(context.getCacheDir(), "ksad_video_" + type + "_" + mode));
    }

    public static ProxyCache getDefaultCache(Context context) {
        return new ProxyCache(new File(context.getCacheDir(), "ksad_video"));
    }
}
