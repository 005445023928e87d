// Stand-in for the Kuaishou SDK's commercial-event reporter: records each event in the log, nothing leaves the machine.
package com.kwad.sdk.commercial;

import com.kwad.sdk.core.log.Logger2;

public final class CommercialReporter {
    private CommercialReporter() {
    }

    public static void report(EventRequestBuilder request) {
        Logger2.d("CommercialReporter", request.toJson().toString());
    }
}
