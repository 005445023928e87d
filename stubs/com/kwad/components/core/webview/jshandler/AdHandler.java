// Stand-in for the Kuaishou SDK's ad-data handler: the ad response sent to a template page.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParseable;
import com.kwad.sdk.core.response.model.AdResultData;

public final class AdHandler {
    private AdHandler() {
    }

    public static class AdResultParams extends JsonParseable {
        public final AdResultData adResultData;

        public AdResultParams(AdResultData adResultData) {
            this.adResultData = adResultData;
        }
    }
}
