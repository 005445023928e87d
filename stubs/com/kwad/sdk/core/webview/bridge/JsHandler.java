// Stand-in for the Kuaishou SDK's web-bridge handler: answers one named call from an ad page's script.
package com.kwad.sdk.core.webview.bridge;

import androidx.annotation.NonNull;

public interface JsHandler {
    @NonNull
    String getKey();

    void handle(String data, @NonNull JsCallback callback);

    void onDestroy();
}
