// Stand-in for the Kuaishou SDK model RewardWebViewInfo: the fields its JSON converters and callers use.
package com.kwad.components.ad.reward.monitor;

import com.kwad.sdk.core.response.json.JsonParseable;

public class RewardWebViewInfo extends JsonParseable {
    public String event;
    public int status;
    public String url;
    public String source;
    public String sceneId;
    public String pageType;
    public long durationMs;
    public int timeType;
}
