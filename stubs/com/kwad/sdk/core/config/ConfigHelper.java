// Stand-in for the Kuaishou SDK's config switches (the SDK's remote config is not fetched here: switches stay at their default, off).
package com.kwad.sdk.core.config;

public final class ConfigHelper {
    private ConfigHelper() {
    }

    public static boolean isPlayDurationEnabled() {
        return false;
    }
}
