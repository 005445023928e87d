// Stand-in for the Kuaishou SDK model TextStateHandler: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParseable;

public class TextStateHandler extends JsonParseable {

    public static class TextState extends JsonParseable {
        public String text;
    }
}
