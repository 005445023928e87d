// Stand-in for the Kuaishou SDK model PackageInfoHandler: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParseable;

public class PackageInfoHandler extends JsonParseable {

    public static class PackageInfo extends JsonParseable {
        public String packageName;
    }
}
