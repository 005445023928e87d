// Stand-in for the Kuaishou SDK's playable-status types: the result a playable ad reports and its listener.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParseable;

public final class PlayableStatusHandler {
    private PlayableStatusHandler() {
    }

    public interface ResultListener {
        void onResult(JsResult2 jsResult);
    }

    public static class JsResult2 extends JsonParseable {
    }
}
