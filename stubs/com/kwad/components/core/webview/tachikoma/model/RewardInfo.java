// Stand-in for the Kuaishou SDK model RewardInfo: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class RewardInfo extends JsonParseable {
    public int rewardTime;
}
