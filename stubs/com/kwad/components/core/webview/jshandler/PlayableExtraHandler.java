// Stand-in for the Kuaishou SDK model PlayableExtraHandler: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParseable;

public class PlayableExtraHandler extends JsonParseable {

    public static class JsPlayableExtraInfo extends JsonParseable {
        public String playableExtraData;
    }
}
