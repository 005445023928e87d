// Stand-in for the Kuaishou SDK's config values (its remote config is not fetched here: values stay at their defaults, no material pre-download and the default video cache).
package com.kwad.sdk.core.config;

public final class SdkConfig {
    private SdkConfig() {
    }

    public static int getCacheSize() {
        return 0;
    }

    public static int getVideoCacheMode() {
        return 0;
    }
}
