// Stand-in for the Kuaishou SDK model FeedWebViewInfo: the fields its JSON converters and callers use.
package com.kwad.components.ad.feed.monitor;

import com.kwad.sdk.core.response.json.JsonParseable;

public class FeedWebViewInfo extends JsonParseable {
    public String event;
    public String url;
    public String sceneId;
    public long durationMs;
    public int timeType;
}
