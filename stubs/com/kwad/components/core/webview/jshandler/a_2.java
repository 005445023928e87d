// Stand-in for the Kuaishou SDK model a_2: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParseable;

public class a_2 extends JsonParseable {

    public static class a_3 extends JsonParseable {
        public String JK;
        public String WC;
        public String WD;
    }
}
