// Stand-in for the Kuaishou SDK model JsDownloadHandler: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParseable;

public class JsDownloadHandler extends JsonParseable {

    public static class DownloadProgress extends JsonParseable {
        public double progress;
        public int status;
        public long totalBytes;
    }

    public static class ResultData extends JsonParseable {
        public String content;
    }
}
