// Stand-in for the Kuaishou SDK model WebErrorHandler: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParseable;

public class WebErrorHandler extends JsonParseable {

    public static class ErrorInfo extends JsonParseable {
        public int errorCode;
        public int extraCode;
        public long extraValue;
        public boolean extraFlag;
    }
}
