// Stand-in for the Kuaishou SDK model LiveStatusHandler: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParseable;

public class LiveStatusHandler extends JsonParseable {

    public static class LiveStatus extends JsonParseable {
        public int status;
        public long totalWatchingDuration;
        public int watchingUserCount;
        public String displayWatchingUserCount;
        public long liveDuration;
        public int likeUserCount;
        public String displayLikeUserCount;
    }
}
