// Stand-in for the Kuaishou SDK model CountInfo: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.jshandler.player;

import com.kwad.sdk.core.response.json.JsonParseable;

public class CountInfo extends JsonParseable {
    public int playCount;
    public int replayCount;
    public int duration;
}
