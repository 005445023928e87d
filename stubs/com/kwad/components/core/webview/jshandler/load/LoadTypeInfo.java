// Stand-in for the Kuaishou SDK model LoadTypeInfo: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.jshandler.load;

import com.kwad.sdk.core.response.json.JsonParseable;

public class LoadTypeInfo extends JsonParseable {
    public int loadType;
}
