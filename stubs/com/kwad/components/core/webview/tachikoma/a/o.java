// Stand-in for the Kuaishou SDK's sound-state request from a template page: answered with the state.
package com.kwad.components.core.webview.tachikoma.a;

import com.kwad.components.core.webview.tachikoma.b.m;
import com.kwad.sdk.core.webview.bridge.JsCallback;

public class o {
    private final JsCallback callback;

    public o(JsCallback callback) {
        this.callback = callback;
    }

    public void c(m state) {
        callback.respond(state);
    }
}
