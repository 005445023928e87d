// Stand-in for the Kuaishou SDK's web-action handler: reads an action sent by an ad page, fills its ad log and reports it.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.adlog.params.AdLogParams;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.kwad.sdk.core.webview.bridge.JsHandler;

import org.json.JSONObject;

public abstract class ActionHandler implements JsHandler {
    private WebViewCallback webViewCallback;

    public ActionHandler(WebViewCallback webViewCallback) {
        this.webViewCallback = webViewCallback;
    }

    @NonNull
    @Override
    public String getKey() {
        return "action";
    }

    @Override
    public void handle(String data, @NonNull JsCallback callback) {
        handleAction(new ActionParams(data));
    }

    public void handleAction(@NonNull ActionParams actionParams) {
        AdLogParams logParams = new AdLogParams();
        fillAdLog(logParams);
        onReport(true, null, actionParams.json, logParams);
    }

    public void fillAdLog(AdLogParams adLogParams) {
    }

    public abstract void onReport(boolean isAd, AdTemplate adTemplate, @Nullable JSONObject data, @Nullable AdLogParams logParams);

    @Override
    public void onDestroy() {
        webViewCallback = null;
    }

    public static class ActionParams {
        private final String data;
        private final JSONObject json;

        public ActionParams(String data) {
            this.data = data;
            JSONObject parsed;
            try {
                parsed = new JSONObject(data);
            } catch (Exception e) {
                parsed = new JSONObject();
            }
            this.json = parsed;
        }

        public int getActionType() {
            return json.optInt("actionType");
        }

        public String getData() {
            return data;
        }
    }
}
