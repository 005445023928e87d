// Stand-in for the Kuaishou SDK's realtime failure reporter: records failures in the log, nothing leaves the machine.
package com.kwad.components.ad.interstitial.report.realtime;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class RealtimeReporter {
    private static int pending;

    private RealtimeReporter() {
    }

    public static void prepareReport() {
        pending++;
    }

    public static void reportFailure(String message, AdTemplate adTemplate) {
        Logger2.d("RealtimeReporter", "failure #" + pending + " " + adTemplate.llsid + " " + message);
    }
}
