/*
 * Reads an enabled flag from each script payload and reports it through the overridable
 * onEnabledChanged hook on the UI thread; the base hook is empty.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.json.JsonParseable;
import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.kwad.sdk.core.webview.bridge.JsHandler;
import com.kwad.sdk.utils.SafeTask;
import com.kwad.sdk.utils.ThreadUtils;

import com.qds.h.StringDecoder;

import org.json.JSONObject;

public class ToggleHandler implements JsHandler {

    @Override
    public final void handle(final String jsonParam, @NonNull JsCallback callback) {
        // Parsing and the hook both run inside the posted task, so handle returns before either
        // happens.
        ThreadUtils.postOnUiThread(new SafeTask() {
            @Override
            public final void doTask() {
                // Starts false, so unparseable JSON still calls the hook, with false.
                boolean enabled = false;
                try {
                    ResultData resultData = new ResultData();
                    resultData.parseJson(new JSONObject(jsonParam));
                    enabled = resultData.enabled;
                } catch (Exception ignored) {
                }
                onEnabledChanged(enabled);
            }
        });
    }

    /**
     * Called from the posted UI-thread task; subclasses override it to act on the flag.
     */
    public void onEnabledChanged(boolean enabled) {
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{},
                169);
    }

    @Override
    public final void onDestroy() {
    }

    @KsJson
    public static class ResultData extends JsonParseable {
        public boolean enabled;
    }
}
