/*
 * Answers each script request with a FrameInfo that carries the index fixed at construction,
 * without reading the request payload.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.data.FrameInfo;
import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.kwad.sdk.core.webview.bridge.JsHandler;
import com.qds.h.StringDecoder;

public final class FrameInfoHandler implements JsHandler {

    /**
     * Set once in the constructor and never changed, so every response from this instance reports
     * the same index.
     */
    private int index;

    public FrameInfoHandler(int indexP) {
        this.index = indexP;
    }

    @Override
    public final void handle(String jsonParam, @NonNull JsCallback jsCallback) {
        FrameInfo frameInfo = new FrameInfo();
        frameInfo.index = index;
        jsCallback.respond(frameInfo);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{},
                56);
    }

    /**
     * No listener is held, so there is nothing to release here.
     */
    @Override
    public final void onDestroy() {
    }
}
