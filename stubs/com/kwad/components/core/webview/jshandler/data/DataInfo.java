// Stand-in for the Kuaishou SDK model DataInfo: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.jshandler.data;

import com.kwad.sdk.core.response.json.JsonParseable;

public class DataInfo extends JsonParseable {
    public String data;
}
