// Stand-in for the Kuaishou SDK's video-preload callback.
package com.kwad.components.ad.cache;

public interface PreloadListener {
    void onPreloadSuccess();

    void onPreloadFailed();
}
