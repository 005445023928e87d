// Stand-in for the Kuaishou SDK model KeyValueHandler: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParseable;

public class KeyValueHandler extends JsonParseable {

    public static class KeyValue extends JsonParseable {
        public String key;
        public String value;
    }
}
