// Stand-in for the Kuaishou SDK's template-page handler: keeps the page's callback and sends it data.
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.kwad.sdk.core.webview.bridge.JsHandler;

public abstract class TachikomaHandler implements JsHandler {
    private JsCallback callback;

    @Override
    public void handle(String data, @NonNull JsCallback callback) {
        this.callback = callback;
    }

    public void send(JsonModel data) {
        if (callback != null) {
            callback.respond(data);
        }
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
