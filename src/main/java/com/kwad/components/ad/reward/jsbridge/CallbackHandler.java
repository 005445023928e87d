/*
 * Turns any script call under its key into a parameterless onTrigger notification, ignoring the
 * JSON payload and never answering the JsCallback.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.kwad.sdk.core.webview.bridge.JsHandler;
import com.qds.h.StringDecoder;

public final class CallbackHandler implements JsHandler {

    private Callback2 callback;

    public final void setCallback(Callback2 callbackP) {
        this.callback = callbackP;
    }

    @Override
    public final void handle(String jsonParam, @NonNull JsCallback jsCallback) {
        // A call that arrives before setCallback or after onDestroy is dropped without error.
        if (callback != null) {
            callback.onTrigger();
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{},
                162);
    }

    @Override
    public final void onDestroy() {
        // Clearing the listener here stops later calls from reaching it.
        callback = null;
    }

    public interface Callback2 {
        void onTrigger();
    }
}
