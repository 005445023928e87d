// Stand-in for the Kuaishou SDK model AdBid: the fields its JSON converters and callers use.
package com.kwad.components.ad.adbit;

import com.kwad.sdk.core.response.json.JsonParseable;

public class AdBid extends JsonParseable {
    public long creativeId;
    public long ecpm;
    public int bidEcpm;
    public String winNoticeUrl;
    public String materialId;
}
