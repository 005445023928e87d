// Stand-in for the Kuaishou SDK model StatusHandler: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParseable;

public class StatusHandler extends JsonParseable {

    public static class JsStatus extends JsonParseable {
        public int status;
    }
}
