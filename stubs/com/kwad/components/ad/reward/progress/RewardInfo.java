// Stand-in for the Kuaishou SDK model RewardInfo: the fields its JSON converters and callers use.
package com.kwad.components.ad.reward.progress;

import com.kwad.sdk.core.response.json.JsonParseable;

public class RewardInfo extends JsonParseable {
    public long durationMs;
    public int rewardStage;
}
