// Stand-in for the Kuaishou SDK model WebRequest: the fields its JSON converters and callers use.
package com.kwad.sdk.core.webview.request;

import com.kwad.sdk.core.response.json.JsonParseable;

public class WebRequest extends JsonParseable {

    public static class Params extends JsonParseable {
        public String url;
        public String method;
        public String params;
    }
}
