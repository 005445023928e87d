// Stand-in for the Kuaishou SDK model RewardTiming: the fields its JSON converters and callers use.
package com.kwad.components.ad.reward.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class RewardTiming extends JsonParseable {
    public long rewardTime;
    public int rewardType;
}
