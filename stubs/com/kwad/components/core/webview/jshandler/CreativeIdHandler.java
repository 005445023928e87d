// Stand-in for the Kuaishou SDK model CreativeIdHandler: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParseable;

public class CreativeIdHandler extends JsonParseable {

    public static class CreativeInfo extends JsonParseable {
        public long creativeId;
    }
}
