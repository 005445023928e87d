/*
 * Every script call to this handler, whatever its payload, invokes the overridable onStateChanged
 * hook; the base hook is empty, so behavior comes from subclasses.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.kwad.sdk.core.webview.bridge.JsHandler;

import com.qds.h.StringDecoder;

public class PageStateHandler implements JsHandler {

    private Listener listener;

    @Override
    public final void handle(String jsonParam, @NonNull JsCallback callback) {
        onStateChanged();
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{},
                250);
    }

    /**
     * Runs on whichever thread delivers handle, since no thread switch is made before it.
     */
    public void onStateChanged() {
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    public interface Listener {
    }
}
