// Stand-in for the Kuaishou SDK model RewardTask: the fields its JSON converters and callers use.
package com.kwad.components.ad.reward.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class RewardTask extends JsonParseable {

    public static class RewardInfo extends JsonParseable {
        public String rewardText;
    }
}
