// Stand-in for the Kuaishou SDK model VideoPlayerStatus: the fields its JSON converters and callers use.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class VideoPlayerStatus extends JsonParseable {
    public int mVideoPlayerType;
    public int mVideoPlayerBehavior;
}
