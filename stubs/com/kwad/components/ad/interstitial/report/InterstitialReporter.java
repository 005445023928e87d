// Stand-in for the Kuaishou SDK's interstitial reporter: records material download events in the log, nothing leaves the machine.
package com.kwad.components.ad.interstitial.report;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class InterstitialReporter {
    private static final InterstitialReporter INSTANCE = new InterstitialReporter();

    private InterstitialReporter() {
    }

    public static InterstitialReporter getInstance() {
        return INSTANCE;
    }

    public void reportDownloadStart(AdTemplate adTemplate) {
        Logger2.d("InterstitialReporter", "download start " + adTemplate.llsid);
    }

    public void reportDownloadError(AdTemplate adTemplate, String message) {
        Logger2.d("InterstitialReporter", "download error " + adTemplate.llsid + " " + message);
    }
}
