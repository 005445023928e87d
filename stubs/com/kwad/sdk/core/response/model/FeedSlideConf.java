// Stand-in for the Kuaishou SDK model FeedSlideConf: the fields its JSON converters and callers use.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class FeedSlideConf extends JsonParseable {
    public int maxRange;
    public int minRange;
}
