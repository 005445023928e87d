// Stand-in for the Kuaishou SDK model RewardCheckMonitorInfo: the fields its JSON converters and callers use.
package com.kwad.components.ad.reward.check;

import com.kwad.sdk.core.response.json.JsonParseable;

public class RewardCheckMonitorInfo extends JsonParseable {
    public int checkType;
    public int requestStatus;
    public int code;
    public long creativeId;
    public long dataLoadInterval;
    public long posId;
    public int enviType;
}
