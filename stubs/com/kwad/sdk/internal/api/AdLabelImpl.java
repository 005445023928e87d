// Stand-in for the Kuaishou SDK model AdLabelImpl: the fields its JSON converters and callers use.
package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.json.JsonParseable;

public class AdLabelImpl extends JsonParseable {
    public int thirdAge;
    public int thirdGender;
    public String thirdInterest;
    public String prevTitle;
    public String postTitle;
    public String historyTitle;
    public String channel;
    public long cpmBidFloor;
}
