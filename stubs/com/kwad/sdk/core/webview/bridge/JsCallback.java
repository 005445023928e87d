// Stand-in for the Kuaishou SDK's web-bridge callback: the answer to a script call.
package com.kwad.sdk.core.webview.bridge;

import com.kwad.sdk.core.JsonModel;

public interface JsCallback {
    void respond(JsonModel result);
}
