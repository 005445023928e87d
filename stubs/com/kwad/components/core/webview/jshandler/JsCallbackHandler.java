// Stand-in for the Kuaishou SDK model JsCallbackHandler: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParseable;
import com.kwad.sdk.core.webview.bridge.model.WebViewResult;

public class JsCallbackHandler extends JsonParseable {

    public static class JsHandlerConfig extends JsonParseable {
        public boolean enabled;
        public String message;
        public int code;
        public WebViewResult result;
    }
}
