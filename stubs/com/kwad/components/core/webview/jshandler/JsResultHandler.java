// Stand-in for the Kuaishou SDK model JsResultHandler: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParseable;

public class JsResultHandler extends JsonParseable {

    public static class JsResult extends JsonParseable {
        public int status;
        public String errorMsg;
        public int id;
    }
}
