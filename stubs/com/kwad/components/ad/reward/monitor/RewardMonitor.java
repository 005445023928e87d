// Stand-in for the Kuaishou SDK's reward-load monitor: records each step in the log, nothing leaves the machine.
package com.kwad.components.ad.reward.monitor;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class RewardMonitor {
    private static final String TAG = "RewardMonitor";

    private RewardMonitor() {
    }

    public static void reportLoadStart(boolean isReward, long posId) {
        Logger2.d(TAG, "load start " + posId);
    }

    public static void reportRequestStart(boolean isReward, long posId) {
        Logger2.d(TAG, "request start " + posId);
    }

    public static void reportRequestResult(boolean isReward, long posId) {
        Logger2.d(TAG, "request result " + posId);
    }

    public static void reportLoadSuccess(boolean isReward, AdTemplate adTemplate, int count, long startTime) {
        Logger2.d(TAG, "load success " + adTemplate.posId + " x" + count);
    }

    public static void reportCacheStart(boolean isReward, AdTemplate adTemplate) {
        Logger2.d(TAG, "cache start " + adTemplate.posId);
    }

    public static void reportLoadFinish(boolean isReward, AdTemplate adTemplate, int count, long startTime) {
        Logger2.d(TAG, "load finish " + adTemplate.posId + " x" + count);
    }

    public static void reportLoadError(boolean isReward, int code, String msg, long posId) {
        Logger2.d(TAG, "load error " + posId + " " + code + " " + msg);
    }
}
