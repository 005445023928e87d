// Stand-in for the Kuaishou SDK model SplashWebMonitorInfo: the fields its JSON converters and callers use.
package com.kwad.components.ad.splashscreen.monitor;

import com.kwad.sdk.core.response.json.JsonParseable;

public class SplashWebMonitorInfo extends JsonParseable {
    public String event;
    public int status;
    public String url;
    public String sceneId;
    public long durationMs;
    public int timeType;
}
