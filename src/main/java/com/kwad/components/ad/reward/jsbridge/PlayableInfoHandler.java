/*
 * Parses each script payload into a TachikomaFlagInfo and hands it to the ParseCallback set
 * through setCallback, without ever answering the JsCallback.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.data.TachikomaFlagInfo;
import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.kwad.sdk.core.webview.bridge.JsHandler;
import com.qds.h.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayableInfoHandler implements JsHandler {

    private ParseCallback callback;

    public final void setCallback(ParseCallback callbackP) {
        this.callback = callbackP;
    }

    @Override
    public final void handle(String jsonParam, @NonNull JsCallback jsCallback) {
        TachikomaFlagInfo tachikomaFlagInfo = new TachikomaFlagInfo();
        // Parsing runs even when no callback is set; malformed JSON jumps to the catch, so the
        // callback only ever receives objects from JSON that parsed.
        try {
            tachikomaFlagInfo.parseJson(new JSONObject(jsonParam));
            if (callback != null) {
                callback.onParsed(tachikomaFlagInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{},
                176);
    }

    @Override
    public final void onDestroy() {
        // After destroy, calls still parse but deliver nothing until setCallback is called again.
        callback = null;
    }

    public interface ParseCallback {
        void onParsed(TachikomaFlagInfo tachikomaFlagInfo);
    }
}
