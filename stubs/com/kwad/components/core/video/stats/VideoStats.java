// Stand-in for the Kuaishou SDK model VideoStats: the fields its JSON converters and callers use.
package com.kwad.components.core.video.stats;

import com.kwad.sdk.core.response.json.JsonParseable;

public class VideoStats extends JsonParseable {

    public static class VideoPlayResult extends JsonParseable {
        public int code;
        public String msg;
        public String videoUrl;
        public long llsid;
        public long creativeId;
        public long extraId;
        public String extraData;
    }

    public static class VideoDetail extends JsonParseable {
        public long startTime;
        public long firstFrameTime;
        public long endTime;
        public long videoDuration;
        public int videoState;
        public String videoUrl;
        public long llsid;
        public long creativeId;
        public long extraId;
        public String extraData;
    }
}
