// Stand-in for the Kuaishou SDK's reward error monitor: records errors in the log.
package com.kwad.components.ad.reward.monitor;

import com.kwad.sdk.core.log.Logger2;

public final class RewardErrorMonitor {
    private RewardErrorMonitor() {
    }

    public static void reportError(boolean isReward, int code) {
        Logger2.d("RewardErrorMonitor", "error " + code);
    }
}
