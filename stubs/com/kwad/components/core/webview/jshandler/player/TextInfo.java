// Stand-in for the Kuaishou SDK model TextInfo: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.jshandler.player;

import com.kwad.sdk.core.response.json.JsonParseable;

public class TextInfo extends JsonParseable {
    public String text;
}
