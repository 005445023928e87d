// Stand-in for the Kuaishou SDK's load settings (its remote config is not fetched here: the defaults).
package com.kwad.sdk.core.config;

import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;

public final class ConfigProvider {
    private ConfigProvider() {
    }

    public static AdVideoPreCacheConfig getDefaultPreCacheConfig() {
        return new AdVideoPreCacheConfig();
    }

    public static boolean isCacheFailNotifyEnabled() {
        return false;
    }
}
