// Stand-in for the Kuaishou SDK's reward pre-cache monitor: records the cache settings in the log.
package com.kwad.components.ad.reward.monitor;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;

public final class RewardCacheMonitor {
    private RewardCacheMonitor() {
    }

    public static void reportPreCacheConfig(AdTemplate adTemplate, boolean fromCache, AdVideoPreCacheConfig config) {
        Logger2.d("RewardCacheMonitor", adTemplate.posId + " cache " + config.adVideoPreCacheSize + " fromCache " + fromCache);
    }
}
