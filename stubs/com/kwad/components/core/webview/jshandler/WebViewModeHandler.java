// Stand-in for the Kuaishou SDK model WebViewModeHandler: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParseable;

public class WebViewModeHandler extends JsonParseable {

    public static class WebViewInfo extends JsonParseable {
        public int mode;
    }
}
