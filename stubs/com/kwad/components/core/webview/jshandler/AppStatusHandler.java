// Stand-in for the Kuaishou SDK model AppStatusHandler: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParseable;

public class AppStatusHandler extends JsonParseable {

    public static class AppPackageInfo extends JsonParseable {
        public String appName;
        public String packageName;
    }

    public static class DownloadStatus extends JsonParseable {
        public int status;
        public int progress;
    }
}
