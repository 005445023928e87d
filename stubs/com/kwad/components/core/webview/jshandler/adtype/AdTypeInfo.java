// Stand-in for the Kuaishou SDK model AdTypeInfo: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.jshandler.adtype;

import com.kwad.sdk.core.response.json.JsonParseable;

public class AdTypeInfo extends JsonParseable {
    public int type;
    public int subType;
}
