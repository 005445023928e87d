// Stand-in for the Kuaishou SDK model WebStatusHandler: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParseable;

public class WebStatusHandler extends JsonParseable {

    public static class WebStatusState extends JsonParseable {
        public int status;
    }
}
