// Stand-in for the Kuaishou SDK model AppLinkHandler: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.bridge;

import com.kwad.sdk.core.response.json.JsonParseable;

public class AppLinkHandler extends JsonParseable {

    public static class AppLink extends JsonParseable {
        public String url;
        public String packageName;
    }
}
