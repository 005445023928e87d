// Stand-in for the Kuaishou SDK's reward-ad reporter: records each report in the log, nothing leaves the machine.
package com.kwad.components.ad.reward.report;

import com.kwad.sdk.core.adlog.params.AdLogParams;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public final class RewardReporter {
    private RewardReporter() {
    }

    public static void report(boolean isAd, AdTemplate adTemplate, JSONObject data, AdLogParams logParams) {
        Logger2.d("RewardReporter", "ad=" + isAd + " template=" + adTemplate + " data=" + data + " log=" + logParams);
    }
}
