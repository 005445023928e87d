/*
 * Reads an integer from the JSON payload of each script call and passes it to the IndexCallback
 * given at construction; the JsCallback is not answered.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.kwad.sdk.core.webview.bridge.JsHandler;
import com.qds.h.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class IndexHandler implements JsHandler {

    private IndexCallback callback;

    public IndexHandler(IndexCallback callbackP) {
        this.callback = callbackP;
    }

    @Override
    public final void handle(String jsonParam, @NonNull JsCallback jsCallback) {
        // Once onDestroy has cleared the callback, calls are ignored without parsing.
        if (callback != null) {
            // Defaults to 0, so malformed JSON (caught below) and a missing field (optInt gives 0)
            // both reach the callback as index 0 rather than being skipped.
            int index = 0;
            try {
                index = new JSONObject(jsonParam).optInt(StringDecoder.decodeString(
                        new byte[]{},
                        130));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callback.onIndex(index);
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{},
                139);
    }

    @Override
    public final void onDestroy() {
        callback = null;
    }

    public interface IndexCallback {
        void onIndex(int index);
    }
}
