// Stand-in for the Kuaishou SDK model JsStatusHandler: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParseable;

public class JsStatusHandler extends JsonParseable {

    public static class StatusInfo extends JsonParseable {
        public int status;
    }
}
