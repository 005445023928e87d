/*
 * Turns each script payload into a TachikomaInfo4 and delivers it to the QueryCallback set through
 * setCallback, with no reply to the JsCallback.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.data.TachikomaInfo4;
import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.kwad.sdk.core.webview.bridge.JsHandler;
import com.qds.h.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class QueryHandler implements JsHandler {

    private QueryCallback callback;

    public final void setCallback(QueryCallback callbackP) {
        this.callback = callbackP;
    }

    @Override
    public final void handle(String jsonParam, @NonNull JsCallback jsCallback) {
        // Checking the callback first skips parsing entirely when no one listens, which includes
        // any call after onDestroy.
        if (callback != null) {
            TachikomaInfo4 tachikomaInfo4 = new TachikomaInfo4();
            try {
                tachikomaInfo4.parseJson(new JSONObject(jsonParam));
                callback.onData(tachikomaInfo4);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{},
                148);
    }

    @Override
    public final void onDestroy() {
        callback = null;
    }

    public interface QueryCallback {
        void onData(TachikomaInfo4 tachikomaInfo4);
    }
}
