// Stand-in for the Kuaishou SDK model b: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.tachikoma.a.h;

import com.kwad.sdk.core.response.json.JsonParseable;

public class b extends JsonParseable {
    public int aav;
}
