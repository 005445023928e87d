// Stand-in for the Kuaishou SDK model FeedErrorInfo: the fields its JSON converters and callers use.
package com.kwad.components.ad.feed.monitor;

import com.kwad.sdk.core.response.json.JsonParseable;

public class FeedErrorInfo extends JsonParseable {
    public long materialType;
    public long width;
    public long feedType;
    public long errorType;
}
