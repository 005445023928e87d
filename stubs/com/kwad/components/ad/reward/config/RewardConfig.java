// Stand-in for the Kuaishou SDK model RewardConfig: the fields its JSON converters and callers use.
package com.kwad.components.ad.reward.config;

import com.kwad.sdk.core.response.json.JsonParseable;

public class RewardConfig extends JsonParseable {
    public long durationMs;
    public int rewardLevel;
}
