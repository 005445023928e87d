// Stand-in for the Kuaishou SDK model WebDownloadHandler: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.jsbridge;

import com.kwad.sdk.core.response.json.JsonParseable;

public class WebDownloadHandler extends JsonParseable {

    public static class WebViewStatusInfo extends JsonParseable {
        public int status;
        public int progress;
    }
}
