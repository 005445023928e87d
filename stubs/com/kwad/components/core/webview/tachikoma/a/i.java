// Stand-in for the Kuaishou SDK's close handler of a template page: hands the page's close request to its listener.
package com.kwad.components.core.webview.tachikoma.a;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.kwad.sdk.core.webview.bridge.JsHandler;

import org.json.JSONObject;

public class i implements JsHandler {
    private a_2 listener;

    public i(a_2 listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public String getKey() {
        return "close";
    }

    @Override
    public void handle(String data, @NonNull JsCallback callback) {
        com.kwad.sdk.core.webview.d.b.a_2 params = new com.kwad.sdk.core.webview.d.b.a_2();
        try {
            JSONObject json = new JSONObject(data);
            params.aGa = json.optInt("type");
            params.kl = json.optInt("area");
        } catch (Exception ignored) {
        }
        if (listener != null) {
            listener.a(params);
        }
    }

    @Override
    public void onDestroy() {
        listener = null;
    }

    public interface a_2 {
        void a(com.kwad.sdk.core.webview.d.b.a_2 params);
    }
}
