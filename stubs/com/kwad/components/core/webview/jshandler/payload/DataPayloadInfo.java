// Stand-in for the Kuaishou SDK model DataPayloadInfo: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.jshandler.payload;

import com.kwad.sdk.core.response.json.JsonParseable;

public class DataPayloadInfo extends JsonParseable {
    public String data;
}
