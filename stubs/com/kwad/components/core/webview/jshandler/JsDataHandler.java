// Stand-in for the Kuaishou SDK model JsDataHandler: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParseable;

public class JsDataHandler extends JsonParseable {

    public static class Params extends JsonParseable {
        public String data;
    }
}
