// Stand-in for the Kuaishou SDK model JsAdInfo: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.jshandler.adinfo;

import com.kwad.sdk.core.response.json.JsonParseable;

public class JsAdInfo extends JsonParseable {
    public long creativeId;
    public int adStyle;
}
