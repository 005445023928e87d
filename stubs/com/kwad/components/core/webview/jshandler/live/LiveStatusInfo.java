// Stand-in for the Kuaishou SDK model LiveStatusInfo: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.jshandler.live;

import com.kwad.sdk.core.response.json.JsonParseable;

public class LiveStatusInfo extends JsonParseable {
    public int showLiveStatus;
    public int showLiveStyle;
}
