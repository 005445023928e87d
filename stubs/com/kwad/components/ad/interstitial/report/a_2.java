// Stand-in for the Kuaishou SDK's interstitial event reporter: records events in the log, nothing leaves the machine.
package com.kwad.components.ad.interstitial.report;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static a_2 dN() {
        return INSTANCE;
    }

    public void a(AdTemplate adTemplate, long type, long code) {
        Logger2.d("InterstitialReport", adTemplate.llsid + " " + type + "/" + code);
    }
}
